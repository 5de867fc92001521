/*
 * Forwards interstitial ad events from a `c_2` adapter object to a `ScarInterstitialAdHandler`,
 * and on load also to an optional load callback. The constructor builds the adapter,
 * `getAdListener` hands it out, and `setCallback` stores the listener. The callback is read when
 * the load event fires, so it only needs to be set before then.
 */
package app.ads.interstitial;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import a4.c_2;

public final class AdListenerBridge {
    public c_2 listenerAdapter;
    public bb.b_2 callback;
    public ScarInterstitialAdHandler scarHandler;

    public AdListenerBridge(ScarInterstitialAdHandler scarInterstitialAdHandler) {
        // The adapter reads `scarHandler` and `callback` through the outer instance when an event
        // fires, not when it is created. Assigning `scarHandler` after this line therefore only
        // matters if an event arrived during construction.
        this.listenerAdapter = new c_2() {
            @Override
            public final void b() {
                AdListenerBridge.this.scarHandler.onAdClosed();
            }

            @Override
            public final void e() {
                AdListenerBridge.this.scarHandler.onAdLoaded();
                // `callback` stays null until `setCallback` runs; until then a load reaches only
                // the SCAR handler.
                bb.b_2 adLoadListener = AdListenerBridge.this.callback;
                if (adLoadListener != null) {
                    adLoadListener.onAdLoaded();
                }
            }

            @Override
            public final void f() {
                AdListenerBridge.this.scarHandler.onAdOpened();
            }

            @Override
            public final void w0() {
                AdListenerBridge.this.scarHandler.onAdClicked();
            }
        };
        this.scarHandler = scarInterstitialAdHandler;
    }

    public final c_2 getAdListener() {
        return this.listenerAdapter;
    }

    public final void setCallback(bb.b_2 callback) {
        this.callback = callback;
    }
}
