/*
 * Waits for the Billing client to connect. Once setup succeeds and the shared client is ready, it
 * queries in-app details for seven fixed product IDs and hands the result to a SkuDetailsListener
 * built from the same PurchaseManager and fragment.
 */
package app.billing

import androidx.recyclerview.widget.RecyclerView
import app.screens.BillingAlertFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

class SkuQueryListener(val purchaseManager: PurchaseManager,val recyclerView: RecyclerView,val fragment: BillingAlertFragment): BillingClientStateListener {

    /**
     * A dropped connection is ignored, and nothing reconnects here.
     */
    override fun onBillingServiceDisconnected() {
    }
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready, query the in-app product details
            if (PurchaseManager.billingClient!!.isReady) {
                val skuProductList = listOf("mangavip_01","mangavip_02","mangavip_03","mangavip_04","mangavip_05","mangavip_06","mangavip_12")

                val sb = SkuDetailsParams.newBuilder()
                sb.setSkusList(skuProductList).setType(BillingClient.SkuType.INAPP)
                // PurchaseManager.billingClient must still be non-null here, or the !! throws.
                PurchaseManager.billingClient!!.querySkuDetailsAsync(sb.build(), SkuDetailsListener(purchaseManager,fragment))
            }
        }
    }
}
