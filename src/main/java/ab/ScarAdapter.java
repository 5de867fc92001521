package ab;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * loadInterstitialAd takes an interstitial handler and loadRewardedAd a rewarded handler; both act
 * on a bb.c_2.
 */
public interface ScarAdapter {
  void loadInterstitialAd(Context paramContext, bb.c_2 paramAd, ScarInterstitialAdHandler paramScarInterstitialAdHandler);
  
  void loadRewardedAd(Context paramContext, bb.c_2 paramAd, ScarRewardedAdHandler paramScarRewardedAdHandler);
}
