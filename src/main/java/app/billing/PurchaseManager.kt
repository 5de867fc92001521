/*
 * Receives Play Billing purchase updates and consumes the first purchase reported. The companion
 * holds the shared BillingClient and instance. Both context and orderPojo are lateinit and must be
 * set before any update arrives.
 */
package app.billing

import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.fenrero.Pojos.OrderPojo

class PurchaseManager: PurchasesUpdatedListener {
    lateinit var context: Context
    lateinit var orderPojo: OrderPojo
    companion object{
        @JvmField var billingClient:BillingClient? = null
        @JvmField var instance: PurchaseManager? = null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A null or empty list takes the toast branch, whatever the result code is; billingResult
        // itself is never checked.
        val purchase = purchases?.firstOrNull()
        if(purchase==null){
            Toast.makeText(context, "Ödeme Yapılmadı !", Toast.LENGTH_SHORT).show()
        }else{
            // Consume the first purchase
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.consumeAsync(consumeParams, PurchaseConsumeListener(this@PurchaseManager,purchase, purchases))
        }

    }
}
