/*
 * Fills a BankInfoFragment's bank name, IBAN and account holder fields from its bank list when a
 * spinner row is picked, shifting the position down one to skip the placeholder row.
 */
package app.screens

import android.view.View
import android.widget.AdapterView

class BankSelectionListener(private val fragment: BankInfoFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first entry is a placeholder, not a bank
        if (position == 0) return

        // Position 3, for example, reads list index 2.
        fragment.txtBankName.setText(fragment.vipResult.bankaBilgileriModel[position - 1].bankaAdi)
        fragment.txtIban.setText(fragment.vipResult.bankaBilgileriModel[position - 1].IBAN)
        fragment.txtAccountName.setText(fragment.vipResult.bankaBilgileriModel[position - 1].adSoyad)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
