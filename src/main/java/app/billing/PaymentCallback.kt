/*
 * Handles the Retrofit reply to a payment report. When the reply's message contains "Premium", it
 * shows a success toast and saves two values to shared preferences: the current order's state as
 * the VIP flag, and the premium end date from the reply. A null body shows a payment-failure
 * toast, and a transport failure shows a transfer-failure toast. The PurchaseManager supplies both
 * the context and the order.
 */
package app.billing

import android.content.Context
import android.widget.Toast
import ads.core.PrefKeys
import com.fenrero.Pojos.ForPayments.PaymentPojo.PaymentPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentCallback(val purchaseManager: PurchaseManager): Callback<PaymentPojo> {
    override fun onResponse(call: Call<PaymentPojo>, response: Response<PaymentPojo>) {

        if(response.body()!=null) {
            // A non-null body whose message lacks "Premium" shows no toast and writes nothing.
            if (response.body()!!.message.contains("Premium")) {
                Toast.makeText(purchaseManager.context, "Ödeme başarıyla yapıldı!", Toast.LENGTH_SHORT).show()
                val context = purchaseManager.context
                val state = purchaseManager.orderPojo.state
                PrefKeys.prefsName = "Pref_VIP"
                PrefKeys.valueKey = "Pref_VIP"
                val sharedPreferences = context.getSharedPreferences("Pref_VIP", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean(PrefKeys.valueKey, state)
                editor.commit()
                val dateContext = purchaseManager.context
                val premiumBitisTarihi = response.body()!!.premiumBitisTarihi
                // This overwrites the shared PrefKeys names set above, so after a success they
                // name the date preference.
                PrefKeys.valueKey = "Pref_VipDate"
                PrefKeys.prefsName = "Pref_VipDate"
                val datePreferences = dateContext.getSharedPreferences("Pref_VipDate", Context.MODE_PRIVATE)
                val dateEditor = datePreferences.edit()
                dateEditor.putString(PrefKeys.valueKey, premiumBitisTarihi)
                dateEditor.commit()
            }
        }else{
            Toast.makeText(purchaseManager.context, "Ödeme başarısız!", Toast.LENGTH_SHORT).show()
        }
    }
    override fun onFailure(call: Call<PaymentPojo>, t: Throwable) {
        Toast.makeText(purchaseManager.context, "Ödeme Bilgisi Aktarılamadı!", Toast.LENGTH_SHORT).show()
    }
}
