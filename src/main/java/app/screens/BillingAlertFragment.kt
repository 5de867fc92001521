/*
 * Lists purchasable items: on view creation a new PurchaseManager is made and published through
 * PurchaseManager.instance, a fresh BillingClient using that manager as its purchase listener is
 * stored in PurchaseManager.billingClient, and the connection is started. SkuQueryListener
 * receives the manager, the list and this fragment, and fills the list once the client connects.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.PurchaseManager
import app.billing.SkuQueryListener
import com.android.billingclient.api.BillingClient
import com.fenrero.Pojos.OrderPojo
import com.fenrero.R

class BillingAlertFragment: Fragment() {


    lateinit var billingSettings: PurchaseManager
    lateinit var rec_BillingAlert: RecyclerView
     var orders: ArrayList<OrderPojo>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view : View = inflater.inflate(R.layout.fragment_billing_alert, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        rec_BillingAlert = view.findViewById(R.id.FtBillingAlert_recyclerView)

            billingSettings = PurchaseManager()
            // The shared instance is replaced each time the view is created, so any reader of
            // PurchaseManager.instance gets the manager of the latest screen.
            PurchaseManager.instance = billingSettings
            // The context must be set before the builder below, which reads
            // billingSettings.context.
            billingSettings.context = requireContext()

        // Build a new billing client and connect it; the listener fills the list once connected
        val billingClient = BillingClient.newBuilder(billingSettings.context)
        .setListener(billingSettings)
        .enablePendingPurchases().build()
        PurchaseManager.billingClient = billingClient

        val skuQueryListener: SkuQueryListener = SkuQueryListener(billingSettings, rec_BillingAlert, this)
        billingClient.startConnection(skuQueryListener)
    }








}
