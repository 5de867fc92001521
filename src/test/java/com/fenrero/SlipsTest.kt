/*
 * Checks two paths in isolation. The first is the category filter adapter, handed a context that
 * also records the selection callbacks. The second is VIP buying, where a BillingAlertFragment is
 * attached to a bare activity. The product list, the tap and the consume callbacks are then called
 * directly with an OK result. The server's stored order is read back to check the price and month
 * count.
 */
package com.fenrero

import android.content.Context
import android.content.ContextWrapper
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.adapter.CategorySpinnerAdapter
import app.adapters.BillingPurchaseClickListener
import app.billing.PurchaseConsumeListener
import app.billing.PurchaseManager
import app.billing.SkuDetailsListener
import app.listener.SelectionTracker
import app.moderation.ui.CategoryItem
import app.screens.BillingAlertFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Slips of issue 11 on the jobs' paths, each mended in place. */
@RunWith(RobolectricTestRunner::class)
class SlipsTest {

    /** The search screen as the category spinner sees it. */
    class SearchHost(base: Context) : ContextWrapper(base), SelectionTracker {
        /**
         * Set only by the adapter's callback; both stay null until a row is tapped.
         */
        var ids: List<Int>? = null
        var positions: List<Int>? = null
        override fun onSelectionChanged(categoryIds: ArrayList<Int>, positions: ArrayList<Int>?) {
            // The lists are copied so that later edits to the adapter's own lists can't change
            // what the test checks.
            ids = ArrayList(categoryIds)
            this.positions = positions?.let { ArrayList(it) }
        }
    }

    /** The category filter lists every category after its header, and a tapped row hands the search the category's id. */
    @Test fun categorySpinnerListsLastCategoryAndHandsIds() {
        val host = SearchHost(RuntimeEnvironment.getApplication())
        // Two categories plus the header row at position 0 give the adapter count of 3 below.
        val categories = arrayListOf(CategoryItem().apply { id = 7; name = "Aksiyon" },
            CategoryItem().apply { id = 9; name = "Dram" })
        val adapter = CategorySpinnerAdapter(host, categories, ArrayList())
        val parent = FrameLayout(host)
        assertEquals(3, adapter.count)
        val header = adapter.getView(0, null, parent)
        // Position 2 is the last category ("Dram", id 9); the header shift means list index 1 sits
        // at adapter position 2.
        val last = adapter.getView(2, null, parent)
        assertEquals("Dram", last.findViewById<TextView>(R.id.spn_text).text.toString())

        last.performClick()
        assertTrue(last.findViewById<CheckBox>(R.id.spn_checkbox).isChecked)
        assertEquals(listOf(9), host.ids)
        // The recorded position is the adapter position 2, not the list index 1.
        assertEquals(listOf(2), host.positions)
        // The header shows how many categories are checked, so one tap turns it to "1".
        assertEquals("1", header.findViewById<TextView>(R.id.spn_txt_count).text.toString())
    }

    /**
     * Builds a product from Play Billing JSON. Only the product number and the formatted price
     * vary; `price_amount_micros` is fixed at 1, so the price registered below must come from the
     * price string.
     */
    private fun sku(number: String, price: String) = SkuDetails("""{"productId":"mangavip_$number","type":"inapp",""" +
        """"price":"$price","price_amount_micros":1,"price_currency_code":"TRY","title":"VIP $number"}""")

    /** Buying VIP: the listed products get their own pictures, and the tapped one is registered with the server at its lira price. */
    @Test fun purchaseRegistersTappedProductAtItsLiraPrice() {
        Harness.boot()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.getSharedPreferences("Pref_Username", 0).edit().putString("Pref_Username", "ayse").commit()
        val fragment = BillingAlertFragment()
        // `commitNow` attaches the fragment synchronously, so its views and billing setup exist
        // before the waits below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Response code 0 is the billing library's OK code.
        val ok = BillingResult.newBuilder().setResponseCode(0).build()

        // After the client's own list, two products come back, in another order than asked for
        Harness.idleUntil { fragment.orders != null }
        // The products are fed in the order 03, 12, and the pictures are checked in that same
        // order.
        SkuDetailsListener(fragment.billingSettings, fragment).onSkuDetailsResponse(ok, arrayListOf(sku("03", "₺29,99"), sku("12", "₺99,99")))
        Harness.idleUntil { fragment.orders!!.size == 2 }
        assertEquals(listOf("3.png", "7.png"), fragment.orders!!.map { it.orderPic })

        BillingPurchaseClickListener(fragment.orders!![0]).onClick(null)
        // `purchaseState` 1 is a completed purchase in the billing library's JSON; the signature
        // is left empty.
        val purchase = Purchase("""{"orderId":"GPA.SLIPS-1","productId":"mangavip_03","productIds":["mangavip_03"],"purchaseToken":"t","purchaseState":1}""", "")
        PurchaseConsumeListener(PurchaseManager.instance!!, purchase, listOf(purchase)).onConsumeResponse(ok, "t")
        val orders = Harness.server.store.db.orders
        assertTrue(Harness.idleUntil { orders.any { it.orderId == "GPA.SLIPS-1" } })
        val order = orders.first { it.orderId == "GPA.SLIPS-1" }
        // "₺29,99" loses its currency sign and has its decimal comma turned into a point, giving
        // "29.99".
        assertEquals("29.99", order.price)
        // Product "mangavip_03", the tapped first order, is registered as 3 months.
        assertEquals(3, order.months)
    }
}
