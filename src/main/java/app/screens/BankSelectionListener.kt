package app.screens

import android.view.View
import android.widget.AdapterView

class BankSelectionListener(private val fragment: BankInfoFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first entry is a placeholder, not a bank
        if (position == 0) return

        // Spinner positions are one ahead of the bank list because of the placeholder, so position
        // 1 shows entry 0.
        fragment.txt_banka.setText(fragment.getPaymentOptions().bankaBilgileriModel[position - 1].bankaAdi)
        fragment.txt_iban.setText(fragment.getPaymentOptions().bankaBilgileriModel[position - 1].IBAN)
        fragment.txt_adsoyad.setText(fragment.getPaymentOptions().bankaBilgileriModel[position - 1].adSoyad)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
