/*
 * Handles the answer to a promotion-code request from UserProfileFragment. The send button is
 * enabled again on both success and failure, and the server message is shown. A returned premium
 * end date is saved to preferences and shown on the profile, and a nonzero badge value is saved as
 * well.
 */
package app.screens

import ads.core.PrefSettings
import android.widget.Toast
import com.fenrero.Pojos.User.PromotionPojo.PromotionPojo
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

class PromotionCallback(
    private val fragment : UserProfileFragment
): ApiCallback<PromotionPojo> {
    override fun onResponse(
        call: ApiCall<PromotionPojo>,
        response: ApiResponse<PromotionPojo>
    ) {
        fragment.btn_sendPromotion.isEnabled = true

        // A response without a body, such as one with an error status, makes !! throw after the
        // button has already been re-enabled.
        val promotionPojo: PromotionPojo = response.body()!!

        Toast.makeText(
            fragment.requireContext(),
            response.body()!!.message,
            Toast.LENGTH_LONG
        ).show()

        if(promotionPojo.premiumBitisTarihi != null) {

            PrefSettings.write(
                fragment.requireContext(),
                "Pref_VipDate",
                "Pref_VipDate",
                promotionPojo.premiumBitisTarihi!!
            )
            fragment.premiumDateText!!.text = promotionPojo.premiumBitisTarihi!!
        }

        // A rozet of 0 stores nothing, so any value saved earlier stays in place.
        if(promotionPojo.rozet != 0) {

            PrefSettings.write(
                fragment.requireContext(),
                "Pref_Rozet",
                "Pref_Rozet",
                promotionPojo.rozet
            )
        }

    }

    override fun onFailure(call: ApiCall<PromotionPojo>, t: Throwable) {

        fragment.btn_sendPromotion.isEnabled = true

    }

}
