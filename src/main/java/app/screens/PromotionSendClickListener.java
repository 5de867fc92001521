/*
 * Submits the typed promotion code for the stored user. Empty input does nothing. Otherwise the
 * send button is disabled, the saved username is read, and the code goes out through an
 * asynchronous API call. A callback bound to the fragment handles the result.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import ads.core.PrefKeys;
import androidx.lifecycle.ApiClientFactory;
import api.ApiService;
import app.kotlin.Intrinsics;

public final class PromotionSendClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    public PromotionSendClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UserProfileFragment fragment = this.fragment;
        int DEFAULT_FLAG = UserProfileFragment.roleProfile;
        Intrinsics.checkParameter("this$0", fragment);
        EditText editText = fragment.promotionCodeEditText;
        if (editText == null) {
            Intrinsics.throwUninitialized("edt_promotionCode");
            throw null;
        }
        if (!editText.getText().toString().equals("")) {
            View sendPromotionButton2 = fragment.btn_sendPromotion;
            if (sendPromotionButton2 == null) {
                Intrinsics.throwUninitialized("btn_sendPromotion");
                throw null;
            }
            // The button is disabled before the request, so repeated taps cannot start further
            // submissions while the request is pending.
            sendPromotionButton2.setEnabled(false);
            ApiService api = ApiClientFactory.create().createService();
            Context context = fragment.requireContext();
            PrefKeys.prefFile = "Pref_Username";
            PrefKeys.prefKey = "Pref_Username";
            // Mode 0 is MODE_PRIVATE. prefKey is set just above because the read below depends on
            // it.
            SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", 0);
            Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences);
            // A missing username becomes an empty string and is still sent.
            String username = String.valueOf(sharedPreferences.getString(PrefKeys.prefKey, ""));
            EditText promotionCodeEditText = fragment.promotionCodeEditText;
            // The field is read again here, so it is checked for null a second time.
            if (promotionCodeEditText != null) {
                api.sendPromotion("API_USER_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER", username,
                        promotionCodeEditText.getText().toString()).enqueue(new PromotionCallback(fragment));
            } else {
                Intrinsics.throwUninitialized("edt_promotionCode");
                throw null;
            }
        }
    }
}
