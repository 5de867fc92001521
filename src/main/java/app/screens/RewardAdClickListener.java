/*
 * Starts a rewarded ad from the home fragment. It hides the badge image first, then asks the ads
 * library to show the rewarded placement, passing a callback bound to the fragment.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.kotlin.Intrinsics;

public final class RewardAdClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RewardAdClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkParameter("this$0", fragment);
        // The badge must already be bound: a null image ends the click in an exception before any
        // ad is requested.
        ImageView imageView = fragment.rozetImage;
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
            FragmentActivity activity = fragment.getActivity();
            UnityAds.show(activity, "Rewarded_Android",
                    new UnityAdsShowOptions(),
                    new UnityAdsShowCallback(fragment));
            return;
        }
        Intrinsics.throwUninitialized("imgRozet");
        throw null;
    }
}
