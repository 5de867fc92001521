/*
 * Pairs two strings, Cevap and Soru, in one immutable value with generated equality.
 */
package com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo

data class SoruCevapModel(
    val Cevap: String,
    val Soru: String
)
