/*
 * Shared load step for ad loaders: `loadAd` turns the config and metadata into a built `a4.e_2`
 * request and passes it with the caller's listener to the subclass's `requestAd`. All four
 * constructor values are stored once and read by subclasses.
 */
package app.ads.interstitial;

import android.content.Context;

public abstract class AdLoaderBase implements bb.a_2 {
    public bb.c_2 adMetadata;
    public Context context;
    public fb.b_2 adConfig;
    public ab.AdsErrorHandler errorHandler;

    public AdLoaderBase(Context context, bb.c_2 adMetadata, fb.b_2 adConfig, ab.AdsErrorHandler errorHandler) {
        this.context = context;
        this.adMetadata = adMetadata;
        this.adConfig = adConfig;
        this.errorHandler = errorHandler;
    }

    /**
     * Without a config no request is sent, and the error handler receives a failure built from the
     * ad metadata.
     */
    public final void loadAd(bb.b_2 adLoadListener) {
        fb.b_2 adConfig = this.adConfig;
        if (adConfig != null) {
            // Field `b` of the config and field `d` of the metadata are the only inputs to the
            // request settings.
            q4.a_2 requestSettings = new q4.a_2(adConfig.b, this.adMetadata.d);
            a4.e_2.a_2 adRequestBuilder = new a4.e_2.a_2();
            // The settings go onto the builder's inner object before the request is built from it,
            // so they are part of every request sent.
            adRequestBuilder.a.l = requestSettings;
            requestAd(new a4.e_2(adRequestBuilder), adLoadListener);
        } else {
            this.errorHandler.handleError(ab.GMAAdsError.queryNotFoundError(this.adMetadata));
        }
    }

    public abstract void requestAd(a4.e_2 adRequest, bb.b_2 adLoadListener);
}
