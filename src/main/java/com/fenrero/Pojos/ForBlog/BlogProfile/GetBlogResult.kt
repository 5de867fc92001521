/*
 * Immutable record of one blog entry; Kotlin marks every field non-null, yet reflection-based
 * parsers such as Gson can still leave them null.
 */
package com.fenrero.Pojos.ForBlog.BlogProfile

data class GetBlogResult(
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
    val okunma: Int
)
