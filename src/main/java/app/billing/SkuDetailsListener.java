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
                this.outer.orderPojo = new OrderPojo();
                OrderPojo orderPojo = this.outer.getOrderPojo();
                String title = skuDetails.getTitle();
                orderPojo.setTitle(title);
                this.outer.getOrderPojo().setOrderDetails(skuDetails);
                orderList.add(this.outer.getOrderPojo());
            }
            ((OrderPojo) orderList.get(0)).setOrderPic("1.png");
            ((OrderPojo) orderList.get(1)).setOrderPic("2.png");
            ((OrderPojo) orderList.get(2)).setOrderPic("3.png");
            ((OrderPojo) orderList.get(3)).setOrderPic("4.png");
            ((OrderPojo) orderList.get(4)).setOrderPic("5.png");
            ((OrderPojo) orderList.get(5)).setOrderPic("6.png");
            ((OrderPojo) orderList.get(6)).setOrderPic("7.png");
            try {
                CoroutineDispatcher scheduler = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new OrderListUpdater(this.fragment, orderList).invokeSuspend(); return kotlin.Unit.INSTANCE; });
            } catch (Exception e) {
                Log.d("TAG", "querySkuDetails: ");
            }
        }
    }
}
