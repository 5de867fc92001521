/*
 * Holds the same fourteen fields as BlogDetail but has no @SerializedName annotations, so each
 * property name is exactly its key name.
 */
package com.fenrero.Pojos.ForBlog.BlogDetailPojo

data class BlogDetailResult(
        val Aciklama: String,
        val AddToDate: String,
        val Baslik: String,
        val BlogID: Int,
        val Durum: Boolean,
        val Ekleyen: String,
        val Konu: String,
        val Link: String,
        val MetaDescription: String,
        val MetaKeywords: String,
        val Resim1: String,
        val Taglar: String,
        val ProfilResmi: String,
        val okunma: Int
    )
