/*
 * Follows a rewarded ad shown from HomeFragment. The completion handler reloads the next ad for
 * the badge, then for a fully watched ad sends the reward request for the stored username, which
 * RewardCallback answers. A failed show only toasts the error name, and start and click do
 * nothing.
 */
package app.screens

import android.widget.Toast
import ads.core.PrefSettings
import androidx.lifecycle.ApiClientFactory
import app.ui2.DeviceInfo
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import kotlin.jvm.internal.Ref

class UnityAdsShowCallback(
    private val fragment : HomeFragment
): IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        Toast.makeText(
            fragment.context,
            error?.name,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onUnityAdsShowStart(placementId: String?) {
    }

    override fun onUnityAdsShowClick(placementId: String?) {
    }

    /**
     * Only an ad watched to its end (COMPLETED) requests the reward.
     */
    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // The shown ad is used up: the next one is loaded for the badge.
        UnityAds.load("Rewarded_Android", RewardedAdLoadListener(fragment))
        // The reload happens before this check, so a skipped ad still leads to a new load.
        if (state != UnityAds.UnityAdsShowCompletionState.COMPLETED) return

        // The DeviceInfo travels inside a Ref.ObjectRef, so RewardCallback receives the holder and
        // reads the value from element.
        val deviceInfoHolder : Ref.ObjectRef<DeviceInfo> = Ref.ObjectRef()
        deviceInfoHolder.element = DeviceInfo(fragment.requireContext())
        val apiService = ApiClientFactory.create().createService()


        val readUsername = PrefSettings.read(
            fragment.requireContext(),
            "Pref_Username",
            "Pref_Username",
            ""
        )
        // A missing username is sent as an empty string, and the fixed arguments 2 and 0 are the
        // same on every reward request.
        apiService.addUserReward(
            "YOUR_API_USER",
            "YOUR_API_PASSWORD",
            readUsername.toString(),
            2,
            0
        ).enqueue(
            RewardCallback(
                fragment,
                deviceInfoHolder
            )
        )

    }



}
