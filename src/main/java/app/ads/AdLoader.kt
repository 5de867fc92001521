package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.unity3d.ads.UnityAds

/**
 * Starts the ads of a screen: initialises Unity Ads, whose rewarded placement the caller loads
 * next, and loads an AdMob interstitial that is shown as soon as it has loaded.
 */
class AdLoader(private val activity: Activity) {
    fun load() {
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", true)
        val interstitial = InterstitialAd(activity)
        interstitial.adUnitId = "ca-app-pub-3940256099942544/1033173712"
        interstitial.adListener = object : AdListener() {
            override fun onAdLoaded() {
                interstitial.show()
            }
        }
        interstitial.loadAd(AdRequest.Builder().build())
    }
}
