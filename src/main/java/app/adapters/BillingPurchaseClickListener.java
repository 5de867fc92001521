/*
 * Starts a Play Billing purchase for one order when it is tapped. It builds the flow parameters
 * from the order's SkuDetails, records the order on the shared PurchaseManager instance, and then
 * launches the flow with PurchaseManager's static billing client.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import app.billing.PurchaseManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.fenrero.Pojos.OrderPojo;

/**
 * Ürüne tıklandığında satın alma sürecini başlatır.
 * Siparişi PurchaseManager.instance'a kaydeder ve BillingClient.launchBillingFlow çağırır.
 */
public final class BillingPurchaseClickListener implements View.OnClickListener {
    public final @NonNull OrderPojo order;

    public BillingPurchaseClickListener(@NonNull OrderPojo order) {
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        PurchaseManager instance = PurchaseManager.instance;
        // SkuDetails'a göre BillingFlowParams oluştur
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        SkuDetails skuDetails = order.getOrderDetails();

        builder.setSkuDetails(skuDetails);

        BillingFlowParams build = builder.build();

        // The order is stored before the flow is launched, so it is already on the instance when
        // the billing flow begins.
        instance.orderPojo = order;

        BillingClient billingClient = PurchaseManager.billingClient;
        // launchBillingFlow needs an Activity; if the manager's context is not one, this cast
        // throws ClassCastException.
        billingClient.launchBillingFlow((Activity) instance.getContext(), build);
    }
}
