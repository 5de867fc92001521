/*
 * Finishes a consumed purchase: on success it marks the manager's current order paid and stores
 * its order id, token and first product id. It turns that id into a number and a price, then
 * enqueues a purchase registration whose reply goes to a PaymentCallback on the same manager. On
 * failure it only prints the result.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ApiClientFactory;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.fenrero.Pojos.OrderPojo;

import java.util.ArrayList;
import java.util.List;

import ads.core.PrefKeys;


import api.ApiService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseConsumeListener implements ConsumeResponseListener {
    public final PurchaseManager outer;
    public final Purchase purchase;
    public final List<? extends Purchase> purchases;

    public PurchaseConsumeListener(PurchaseManager purchaseManager, Purchase purchase, List<? extends Purchase> list) {
        this.outer = purchaseManager;
        this.purchase = purchase;
        this.purchases = list;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Code 0 is the billing library's OK response.
        if (billingResult.getResponseCode() == 0) {
            this.outer.getOrderPojo().setState(true);
            OrderPojo orderPojo = this.outer.getOrderPojo();
            String orderId = this.purchase.getOrderId();
            orderPojo.setOrderID(orderId);
            this.outer.getOrderPojo().setToken(purchaseToken);
            OrderPojo skuOrderPojo = this.outer.getOrderPojo();
            // The list must not be empty; the product id comes from its first entry, while the
            // order id came from this.purchase.
            Purchase firstPurchase = this.purchases.get(0);
            // Product ids of the first purchase, read from its JSON
            ArrayList<String> skus = new ArrayList<>();
            skus.addAll(firstPurchase.getSkus());
            String sku = skus.get(0);
            skuOrderPojo.setDescription(sku);
            // Strips the prefix to leave a number: "mangavip_03" becomes "3" after the first
            // replace, and "mangavip_12" becomes "12" after the second; anything that leaves
            // non-digits makes parseInt throw.
            String skuNumber = this.outer.getOrderPojo().getDescription().replace("mangavip_0", "").replace("mangavip_", "");
            int parseInt = Integer.parseInt(skuNumber);
            String price = getSkuPrice(parseInt, this.outer.getOrderPojo());
            ApiService apiService = ApiClientFactory.create().createService();
            Context context = this.outer.getContext();
            // Sets the shared static preference names before the read below; a missing username
            // reads as an empty string.
            PrefKeys.prefsName = "Pref_Username";
            PrefKeys.usernameKey = "Pref_Username";
            SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", 0);
            apiService.registerPurchase("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", String.valueOf(sharedPreferences.getString(PrefKeys.usernameKey, "")), price, this.outer.getOrderPojo().getOrderID(), parseInt).enqueue(new PaymentCallback(this.outer));
            return;
        }
        System.out.println("Can't allowMultiplePurchases, responseCode: " + billingResult);
    }

    /**
     * TRY orders use the store's price text with the sign stripped and the comma made a dot, so
     * "₺12,50" gives "12.50"; other currencies take a fixed price by product number.
     */
    private final String getSkuPrice(int skuNumber, OrderPojo orderPojo) {
        String price;
        if (orderPojo.getOrderDetails().getPriceCurrencyCode().equals("TRY")) {
            price = orderPojo.getOrderDetails().getPrice();
            price = price.replace("₺", "").replace(",", ".");
        } else {
            switch (skuNumber) {
                case 1:
                    price = "5.99";
                    break;
                case 2:
                    price = "10.99";
                    break;
                case 3:
                    price = "14.99";
                    break;
                case 4:
                    price = "19.99";
                    break;
                case 5:
                    price = "24.99";
                    break;
                case 6:
                    price = "30.99";
                    break;
                // Unlisted numbers give an empty price; case 12 still matches, as the position of
                // default in a switch does not matter.
                default:
                    price = "";
                    break;
                case 12:
                    price = "54.99";
                    break;
            }
        }
        return price;
    }
}
