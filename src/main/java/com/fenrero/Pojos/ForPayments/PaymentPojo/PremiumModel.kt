/*
 * Holds one PremiumModel record of immutable strings, two Int fields and two Boolean flags.
 */
package com.fenrero.Pojos.ForPayments.PaymentPojo

/**
 * Without SerializedName, Gson binds each JSON key to the identical property name, so
 * İptalEdildimi needs the same dotted capital letter in its key.
 */
data class PremiumModel(
    val AlisTarihi: String,
    val BitisTarihi: String,
    val Durum: Boolean,
    val GoogleSiparisID: String,
    val OdemeID: Int,
    val Tutar: Int,
    val Username: String,
    val İptalEdildimi: Boolean
)
