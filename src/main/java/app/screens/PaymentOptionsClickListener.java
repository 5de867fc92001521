/*
 * Opens the payment options screen from the profile fragment on click; no extras are passed to the
 * new activity.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.fenrero.Activity.PaymentOptionsActivity;

import app.kotlin.Intrinsics;

public final class PaymentOptionsClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    public PaymentOptionsClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UserProfileFragment fragment = this.fragment;
        int DEFAULT_FLAG = UserProfileFragment.roleProfile;
        Intrinsics.checkParameter("this$0", fragment);
        // requireContext throws if the fragment is no longer attached, so a late click ends in an
        // exception.
        fragment.startActivity(new Intent(fragment.requireContext(), PaymentOptionsActivity.class));
    }
}
