package com.fenrero.Pojos.ForBlog.BlogDetailPojo

/**
 * Same fields as BlogDetailResult, but a separate type, so neither is accepted where the other is
 * expected.
 */
data class BlogDetail(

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
