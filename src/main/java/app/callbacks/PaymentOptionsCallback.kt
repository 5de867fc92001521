/*
 * Builds the payment screen's tabs from the server's options. Each enabled flag adds one fragment
 * and its title, IBAN first, then Tıkla-Öde. The adapter is stored on the activity and linked to
 * its tab layout. A null body shows a short toast, and a network failure shows nothing.
 */
package app.callbacks

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import app.screens.BankInfoFragment
import app.screens.BillingAlertFragment
import com.google.android.material.tabs.TabLayout
import com.fenrero.Activity.PaymentOptionsActivity
import com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo.PaymentOptionsPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentOptionsCallback(private val activity: PaymentOptionsActivity) : Callback<PaymentOptionsPojo> {

    override fun onResponse(call: Call<PaymentOptionsPojo>, response: Response<PaymentOptionsPojo>) {
        val pojo = response.body() ?: return Toast.makeText(activity, "Boş", Toast.LENGTH_SHORT).show()

        val tabNames = ArrayList<String>()
        val fragments = ArrayList<Fragment>()

        if (pojo.havale_olsunmu) {
            val iban = BankInfoFragment()
            // The bank-info fragment is handed the whole response object.
            iban.vipResult = pojo
            tabNames.add("IBAN")
            fragments.add(iban)
        }

        if (pojo.tikla_ode_olsunmu) {
            tabNames.add("Tıkla-Öde")
            fragments.add(BillingAlertFragment())
        }

        // If neither flag is set, the adapter gets two empty lists and the screen shows no tabs.
        val fragmentManager = activity.supportFragmentManager
        activity.tabPagerAdapter = TabPagerAdapter(fragmentManager, fragments, tabNames)
        activity.viewPager!!.adapter = activity.tabPagerAdapter
        activity.tabLayout!!.setupWithViewPager(activity.viewPager)
        // The added listener returns Unit for every tab event.
        activity.tabLayout!!.addOnTabSelectedListener(EmptyTabListener())
    }

    override fun onFailure(call: Call<PaymentOptionsPojo>, t: Throwable) {
        return
    }

    class EmptyTabListener: TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

}
