/*
 * Shows payment options in tabs. onCreate binds the TabLayout, ViewPager and a frame, then
 * enqueues a payment-options request with a PaymentOptionsCallback that receives this activity.
 * The view fields stay nullable, and tabPagerAdapter is not assigned in this class.
 */
package com.fenrero.Activity

import app.callbacks.PaymentOptionsCallback
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ApiClientFactory
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import api.ApiService
import com.google.android.material.tabs.TabLayout
import com.fenrero.R
import base.BaseActivity

class PaymentOptionsActivity : BaseActivity() {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    var tabPagerAdapter: TabPagerAdapter? = null
    var frame: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_options)

        tabLayout = findViewById(R.id.ftPaymentOptions_tabLayout)
        viewPager = findViewById(R.id.ftPaymentOptions_viewPager)
        frame = findViewById(R.id.ftPaymentOptions_frm)

        val apiService = ApiClientFactory.create().createService()
        apiService.getPaymentOptions("YOUR_API_USER","YOUR_API_KEY").enqueue(PaymentOptionsCallback(this))
    }


}
