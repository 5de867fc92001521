/*
 * Turns a product-details response into a list of orders for the alert screen. On success each
 * returned product gets a fresh OrderPojo carrying its title, a picture name and the details
 * object. The list then goes, with the fragment, to an OrderListUpdater run on the main
 * dispatcher. Any other response code does nothing.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.fenrero.Pojos.OrderPojo;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import app.screens.BillingAlertFragment;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final PurchaseManager outer;
    public final BillingAlertFragment fragment;

    public SkuDetailsListener(PurchaseManager purchaseManager, BillingAlertFragment billingAlertFragment) {
        this.outer = purchaseManager;
        this.fragment = billingAlertFragment;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            ArrayList orderList = new ArrayList();
            for (SkuDetails skuDetails : (ArrayList<SkuDetails>) skuDetailsList) {
                // Replaces the manager's shared order on every pass, so after the loop the manager
                // holds the last product's order while the list holds one per product.
                this.outer.orderPojo = new OrderPojo();
                OrderPojo orderPojo = this.outer.getOrderPojo();
                String title = skuDetails.getTitle();
                orderPojo.setTitle(title);
                // The picture follows the product, whatever order or number of products comes back
                orderPojo.setOrderPic((java.util.Arrays.asList("mangavip_01", "mangavip_02", "mangavip_03", "mangavip_04", "mangavip_05", "mangavip_06", "mangavip_12").indexOf(skuDetails.getSku()) + 1) + ".png");
                this.outer.getOrderPojo().setOrderDetails(skuDetails);
                orderList.add(this.outer.getOrderPojo());
            }
            try {
                CoroutineDispatcher scheduler = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new OrderListUpdater(this.fragment, orderList).invokeSuspend(); return kotlin.Unit.INSTANCE; });
            } catch (Exception e) {
                // Exceptions thrown while launching are only logged.
                Log.d("TAG", "querySkuDetails: ");
            }
        }
    }
}
