/*
 * Shows the stored profile of the signed-in user. onViewCreated binds the views, fills email, name
 * and premium end date from preferences, sets the VIP button text, and passes this fragment to the
 * VIP and promotion click listeners. onResume runs after onViewCreated and again on each return to
 * the screen, refreshing the date and the button text, so a date saved by PromotionCallback
 * appears. Both steps read the same preference keys, but they use different defaults for the date.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import ads.core.PrefSettings
import com.fenrero.R

class UserProfileFragment: Fragment() {

    lateinit var cardView: CardView
    lateinit var txt_namesurname: TextView
    lateinit var txt_email: TextView
    /**
     * Nullable so onResume can skip it with ?.let; it is assigned in onViewCreated, which runs
     * before onResume.
     */
    var premiumDateText: TextView? = null
    var vipButton: Button? = null
    lateinit var promotionCodeEditText: EditText
    /**
     * PromotionCallback enables this button again once the promotion request ends, whether it
     * succeeds or fails.
     */
    lateinit var btn_sendPromotion: Button


    companion object {
        const val roleProfile: Int = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_user_profile_information_detail, container, false)

        return view
    }

    override fun onResume() {
        super.onResume()

        // With no stored date this shows "Sınırsız"; since onResume follows onViewCreated, it
        // replaces the empty default set there on first display.
        premiumDateText?.let {
            it.text = PrefSettings.read(
                requireContext(),
                "Pref_VipDate",
                "Pref_VipDate",
                "Sınırsız"
            ).toString()
        }

        vipButton?.let {

            // The stored VIP flag is read but not used; the upgrade text is always shown
            PrefSettings.read(
                requireContext(),
                "Pref_VIP",
                "Pref_VIP",
                false
            )

            if (true) {

                it.text = "VIP YÜKSELT"

            } else {

                it.text = "VIP OL"

                cardView.visibility = View.GONE

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        vipButton = view.findViewById(R.id.ftUserProfile_btn_vip)
        txt_email = view.findViewById(R.id.ftUserProfile_txt_email)
        txt_namesurname = view.findViewById(R.id.ftUserProfile_txt_namesurname)
        premiumDateText = view.findViewById(R.id.ftUserProfile_txt_premiumDate)
        cardView = view.findViewById(R.id.ftUserProfile_cardView_VIP)
        promotionCodeEditText = view.findViewById(R.id.ftUserProfile_edt_promotionCode)
        btn_sendPromotion = view.findViewById(R.id.ftUserProfile_btn_sendPromotion)

        txt_email.text = PrefSettings.read(
            requireContext(),
            "Pref_Email",
            "Pref_Email",
            ""
        ).toString()
        // Any text set here is overwritten by onResume before the screen is first shown.
        premiumDateText!!.text = PrefSettings.read(
            requireContext(),
            "Pref_VipDate",
            "Pref_VipDate",
            ""
        ).toString()

        txt_namesurname.text = PrefSettings.read(
            requireContext(),
            "Pref_Name",
            "Pref_Name",
            ""
        ).toString()

        // The stored VIP flag is read but not used; the upgrade text is always shown
        PrefSettings.read(
            requireContext(),
            "Pref_VIP",
            "Pref_VIP",
            false
        )

        if (true) {

            vipButton!!.text = "VIP YÜKSELT"

        } else {

            vipButton!!.text = "VIP OL"

            cardView.visibility = View.GONE
        }




        // Each listener receives this fragment, so it can reach the views bound above, such as
        // promotionCodeEditText and btn_sendPromotion.
        vipButton!!.setOnClickListener(
            PaymentOptionsClickListener(
                this
            )
        )

        btn_sendPromotion.setOnClickListener(
            PromotionSendClickListener(
                this
            )
        )
    }
}
