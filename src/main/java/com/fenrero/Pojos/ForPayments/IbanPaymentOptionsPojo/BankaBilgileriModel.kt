/*
 * One bank account entry, held in PaymentOptionsPojo.bankaBilgileriModel.
 */
package com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo

data class BankaBilgileriModel(
    val IBAN: String,
    val adSoyad: String,
    val bankaAdi: String
)
