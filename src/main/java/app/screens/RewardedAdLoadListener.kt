/*
 * Reacts to loading a Unity rewarded ad for HomeFragment: once loaded, rozetImage is shown and
 * wired to RewardAdClickListener, while a failed load only shows the error name as a toast.
 */
package app.screens

import android.view.View
import android.widget.Toast
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class RewardedAdLoadListener(
    private val fragment: HomeFragment
) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {

        fragment.rozetImage.visibility = View.VISIBLE
        fragment.rozetImage.setOnClickListener(RewardAdClickListener(fragment))


    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        Toast.makeText(
            fragment.context,
            error?.name,
            Toast.LENGTH_SHORT
        ).show()
    }

}
