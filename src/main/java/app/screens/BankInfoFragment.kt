/*
 * Shows the bank transfer details for a payment option. The layout is inflated first, then its
 * views are bound and filled from vipResult, which must be set before the view is created. A
 * spinner lists the bank entries through BankSpinnerAdapter, and BankSelectionListener handles a
 * new selection. The copy icon and the FAQ button each get their own listener, and a vertical list
 * shows the option's prices through PaymentPriceAdapter.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BankSpinnerAdapter
import app.adapter.PaymentPriceAdapter

import com.fenrero.R
import com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo.PaymentOptionsPojo

class BankInfoFragment : Fragment() {
    lateinit var txtBankName: TextView
    lateinit var txt_not: TextView
    lateinit var txtAccountName: TextView
    lateinit var txtIban: TextView
    lateinit var img_copy: ImageView
    lateinit var img_sss: Button
    lateinit var recyclerView: RecyclerView
    lateinit var spinner: Spinner

    /**
     * Must be assigned before onViewCreated runs, because both adapters and the note text read it
     * there; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var vipResult: PaymentOptionsPojo

    companion object {
        /**
         * Index passed to ActionClickListener when the copy icon is bound; the value passed stays
         * 0 whatever the spinner later selects.
         */
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_iban_information, container, false)

    /**
     * Runs after onCreateView, so each findViewById searches the fragment_iban_information layout;
     * the account name, IBAN and bank name fields are bound here but not filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.ftiban_recyclerView)

        txtAccountName = view.findViewById(R.id.ftIban_txt_adsoyad)
        txt_not = view.findViewById(R.id.ftIban_txt_not)
        txtIban = view.findViewById(R.id.ftIban_txt_iban)
        txtBankName = view.findViewById(R.id.ftIban_txt_banka)
        img_copy = view.findViewById(R.id.ftIban_img_copy)
        img_sss = view.findViewById(R.id.ftIban_img_sss)
        spinner = view.findViewById(R.id.ftIban_spinner)

        val customAdapter = BankSpinnerAdapter(requireContext(), vipResult.bankaBilgileriModel)
        spinner.adapter = customAdapter

        txt_not.text = vipResult.Aciklama
        // Passing the fragment gives these listeners access to its public views and to vipResult.
        spinner.onItemSelectedListener = BankSelectionListener(this@BankInfoFragment)
        img_sss.setOnClickListener(FaqDialogClickListener(this@BankInfoFragment))
        img_copy.setOnClickListener(
            ActionClickListener(
                defaultIndex,
                this@BankInfoFragment,
            ),
        )
        val customAdapter2 = PaymentPriceAdapter(vipResult, requireContext())
        // Without a layout manager the RecyclerView shows no rows; the vertical one stacks the
        // price rows top to bottom.
        recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.adapter = customAdapter2
    }
}
