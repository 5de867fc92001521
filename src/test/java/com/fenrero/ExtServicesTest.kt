package com.fenrero

import android.content.Context
import app.billing.PurchaseManager
import app.screens.BillingAlertFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.fenrero.Activity.PaymentOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExtServicesTest {
    /** The pay-by-card tab connects the real billing client, which answers "unavailable": no products, no VIP. */
    @Test fun billingTabStaysUnpaid() {
        Harness.boot()
        val activity = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        Harness.idleUntil { activity.supportFragmentManager.fragments.any { it is BillingAlertFragment && it.isResumed } }
        val billing = activity.supportFragmentManager.fragments.filterIsInstance<BillingAlertFragment>().single()
        val client = PurchaseManager.billingClient
        assertNotNull(client)
        assertFalse(client!!.isReady)
        assertNull(billing.rec_BillingAlert.adapter)

        // The billing client's purchase answer without a purchase: told so, and nothing is granted.
        val cancelled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
        PurchaseManager.instance!!.onPurchasesUpdated(cancelled, null)
        assertEquals("Ödeme Yapılmadı !", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.getSharedPreferences("Pref_VIP", Context.MODE_PRIVATE).getBoolean("Pref_VIP", false))
    }
}
