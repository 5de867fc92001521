// Stand-in for Play Billing's product and purchase records (see BillingClient.kt): each reads the
// fields the app uses from the JSON it is made from. The stand-in client makes SkuDetails from
// products.json and never makes a Purchase.
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(jsonSkuDetails: String) {
    private val json = JSONObject(jsonSkuDetails)
    val sku: String get() = json.getString("productId")
    val title: String get() = json.optString("title")
    val description: String get() = json.optString("description")
    val price: String get() = json.optString("price")
    val priceCurrencyCode: String get() = json.optString("price_currency_code")
}

class Purchase(jsonPurchaseInfo: String, signature: String) {
    private val json = JSONObject(jsonPurchaseInfo)
    val orderId: String get() = json.optString("orderId")
    val purchaseToken: String get() = json.getString("purchaseToken")
    val skus: ArrayList<String> get() = json.getJSONArray("productIds").let { ids -> (0 until ids.length()).mapTo(ArrayList()) { ids.getString(it) } }
}
