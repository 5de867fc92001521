package ab;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * a takes an interstitial handler and b a rewarded handler; both act on a bb.c_2.
 */
public interface f_2 {
  void a(Context paramContext, bb.c_2 paramAd, ScarInterstitialAdHandler paramScarInterstitialAdHandler);
  
  void b(Context paramContext, bb.c_2 paramAd, ScarRewardedAdHandler paramScarRewardedAdHandler);
}
