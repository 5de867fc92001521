/*
 * Interstitial loader built on the Google Mobile Ads `InterstitialAd`. The constructor creates the
 * ad and an `AdListenerBridge` for the SCAR handler. `requestAd` wires the bridge and the caller's
 * listener, then starts loading. `a` shows the ad only when it has finished loading, and otherwise
 * reports a not-loaded error through the error handler.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdLoader extends AdLoaderBase {
    public AdListenerBridge listenerHandler;
    public InterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context, fb.b_2 adConfig, bb.c_2 adMetadata, ab.AdsErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adMetadata, adConfig, errorHandler);
        // The ad unit id comes from the ad metadata and is set once, at construction.
        InterstitialAd interstitialAd = new InterstitialAd(this.context);
        this.interstitialAd = interstitialAd;
        interstitialAd.setAdUnitId(this.adMetadata.a());
        this.listenerHandler = new AdListenerBridge(scarInterstitialAdHandler);
    }

    @Override
    public final void a(Activity activity) {
        // Calling `a` before a load has completed does not show anything; it reports an error
        // built from the ad metadata.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.errorHandler.handleError(ab.GMAAdsError.adNotLoadedError(this.adMetadata));
        }
    }

    @Override
    public final void requestAd(a4.e_2 adRequest, bb.b_2 adLoadListener) {
        // The listener and callback are set before `loadAd`, so a load that finishes quickly still
        // reaches both the SCAR handler and the caller's listener. Each request replaces the
        // previous callback.
        this.interstitialAd.setAdListener(this.listenerHandler.getAdListener());
        this.listenerHandler.setCallback(adLoadListener);
        this.interstitialAd.loadAd(adRequest);
    }
}
