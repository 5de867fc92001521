/*
 * Holds a fixed set of ad request and response values and writes them to an Android Parcel as
 * numbered fields. The constructor copies each argument into a final field. Null click and
 * impression URL lists become empty lists, and non-null ones are wrapped in unmodifiable views;
 * the other lists and bundles are stored as given. writeToParcel writes each field under a fixed
 * integer id through p0_2 calls, and a start value taken at the beginning is handed back at the
 * end. CREATOR is the object Android uses to rebuild instances.
 */
package ads.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.onesignal.p0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdResponseParcel extends parcel.ParcelableBase {

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly this.
     */
    public final static Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseParcelCreator();

    public final Bundle extras;

    public final String sessionId;

    public final PackageInfo packageInfo;

    public final int adFormat;

    public final float screenDensity;

    public final long requestTime;

    public final String clientId;

    public final int deviceType;

    public final String connectionInfo;

    public final Bundle publisherExtras;

    public final ApplicationInfo applicationInfo;

    public final String sdkVersion;

    public final boolean isAutoplay;

    public final boolean isSkippable;

    public final String transactionId;

    public final String publisherId;

    public final boolean isDebug;

    public final int adCount;

    public final Bundle requestExtras;

    /**
     * Never null: the constructor substitutes an empty list when it is given null, and the list
     * cannot be modified through this reference.
     */
    public final List clickUrls;

    public final boolean testMode;

    public final boolean isInterstitial;

    public final boolean allowCache;

    public final String campaignId;

    public final String locale;

    public final List trackingUrls;

    public final Bundle experimentExtras;

    public final int adStyle;

    public final String mediationId;

    public final String mediationVersion;

    public final String userAgent;

    public final int networkType;

    public final adrequest.AdSizeParams adSize;

    public final String requestAgent;

    /**
     * Filled from the constructor's mediationInfo argument. Likewise requestInfo2 and signals2
     * take requestInfo and signals, and sdkVersion takes adVersion.
     */
    public final MediationDetails mediationInfo2;

    public final adrequest.AdSizeDetails adSizeInfo;

    public final int viewportWidth;

    public final adrequest.ContentDetails contentInfo;

    public final ArrayList cookies;

    public final String signals2;

    public final int adType;

    public final boolean isMuted;

    public final String adUnitId;

    public final int versionCode;

    public final String queryId;

    public final Bundle mediationExtras;

    public final RenderDetails renderInfo;

    public final String creativeId;

    public final Bundle serverExtras;

    public final List assetUrls;

    public final long lastUpdateTime;

    public final boolean hasVideo;

    /**
     * May be null, in which case id 53 is not written at all. When set, it must hold only non-null
     * Integer elements, because writeToParcel unboxes each one.
     */
    public final List errorCodes;

    /**
     * Same rule as clickUrls: never null, and read-only through this field.
     */
    public final List impressionUrls;

    public final String errorMessage;

    public final boolean isCertified;

    public final RequestDetails requestInfo2;

    public final float deviceScale;

    /**
     * The parameter order does not follow the field ids used in writeToParcel. Adding a value
     * means updating the parameter list and the id sequence separately.
     */
    public AdResponseParcel(int versionCode, Bundle extras,
                            adrequest.AdSizeParams adSize, adrequest.AdSizeDetails adSizeInfo, String adUnitId,
                            ApplicationInfo  applicationInfo, PackageInfo packageInfo,
                            String mediationId, String requestAgent,
                            String transactionId, RequestDetails requestInfo,
                            Bundle requestExtras, int adType,
                            ArrayList trackingUrls, Bundle serverExtras,
                            boolean testMode, int adFormat,
                            int viewportWidth, float screenDensity,
                            String userAgent, long requestTime,
                            String sessionId, ArrayList impressionUrls,
                            String signals, MediationDetails mediationInfo,
                            ArrayList clickUrls, long lastUpdateTime,
                            String clientId, float deviceScale,
                            boolean isInterstitial,
                            int networkType, int deviceType,
                            boolean allowCache, String adVersion,
                            String connectionInfo, boolean isSkippable,
                            int adCount, Bundle mediationExtras,
                            String mediationVersion, adrequest.ContentDetails contentInfo,
                            boolean isCertified, Bundle publisherExtras,
                            String publisherId, String campaignId,
                            String creativeId, boolean hasVideo,
                            ArrayList errorCodes, String errorMessage,
                            ArrayList assetUrls, int adStyle,
                            boolean isDebug, boolean isMuted,
                            boolean isAutoplay, ArrayList cookies,
                            String queryId, RenderDetails renderInfo,
                            String locale, Bundle experimentExtras) {
        this.versionCode = versionCode;
        this.extras = extras;
        this.adSize = adSize;
        this.adSizeInfo = adSizeInfo;
        this.adUnitId = adUnitId;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.mediationId = mediationId;
        this.requestAgent = requestAgent;
        this.transactionId = transactionId;
        this.requestInfo2 = requestInfo;
        this.requestExtras = requestExtras;
        this.adType = adType;
        this.trackingUrls = trackingUrls;

        // Collections.unmodifiableList returns a read-only view, so later changes to the caller's
        // ArrayList still show through this field.
        this.clickUrls = clickUrls == null ? Collections.emptyList()
                                           : Collections.unmodifiableList(clickUrls);

        this.serverExtras = serverExtras;
        this.testMode = testMode;
        this.adFormat = adFormat;
        this.viewportWidth = viewportWidth;
        this.screenDensity = screenDensity;
        this.userAgent = userAgent;
        this.requestTime = requestTime;
        this.sessionId = sessionId;

        this.impressionUrls = impressionUrls == null ? Collections.emptyList()
                                                     : Collections.unmodifiableList(impressionUrls);

        this.signals2 = signals;
        this.mediationInfo2 = mediationInfo;
        this.lastUpdateTime = lastUpdateTime;
        this.clientId = clientId;
        this.deviceScale = deviceScale;
        this.isInterstitial = isInterstitial;

        this.networkType = networkType;
        this.deviceType = deviceType;
        this.allowCache = allowCache;
        this.sdkVersion = adVersion;
        this.connectionInfo = connectionInfo;
        this.isSkippable = isSkippable;
        this.adCount = adCount;
        this.mediationExtras = mediationExtras;
        this.mediationVersion = mediationVersion;
        this.contentInfo = contentInfo;
        this.isCertified = isCertified;
        this.publisherExtras = publisherExtras;
        this.publisherId = publisherId;
        this.campaignId = campaignId;
        this.creativeId = creativeId;
        this.hasVideo = hasVideo;
        this.errorCodes = errorCodes;
        this.errorMessage = errorMessage;
        this.assetUrls = assetUrls;
        this.adStyle = adStyle;
        this.isDebug = isDebug;
        this.isMuted = isMuted;
        this.isAutoplay = isAutoplay;
        this.cookies = cookies;
        this.queryId = queryId;
        this.renderInfo = renderInfo;
        this.locale = locale;
        this.experimentExtras = experimentExtras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call at the end of the method. Every
        // field write must happen between the two calls.
        int positon = p0_2.q(parcel, 20293);

        // The ids are not contiguous: 17, 22 to 24, 32, 38 and 62 are never written. Changing an
        // id changes where that value lands in the written data.
        p0_2.h(parcel, 1, this.versionCode);

        p0_2.d(parcel, 2, this.extras);

        p0_2.j(parcel, 3, this.adSize, flags);

        p0_2.j(parcel, 4, this.adSizeInfo, flags);

        p0_2.k(parcel, 5, this.adUnitId);

        p0_2.j(parcel, 6, this.applicationInfo, flags);

        p0_2.j(parcel, 7,  this.packageInfo, flags);

        p0_2.k(parcel, 8, this.mediationId);

        p0_2.k(parcel, 9, this.requestAgent);

        p0_2.k(parcel, 10, this.transactionId);

        p0_2.j(parcel, 11, this.requestInfo2, flags);

        p0_2.d(parcel, 12, this.requestExtras);

        p0_2.h(parcel, 13, this.adType);

        p0_2.m(parcel, 14, this.trackingUrls);

        p0_2.d(parcel, 15, this.serverExtras);

        p0_2.c(parcel, 16, this.testMode);

        p0_2.h(parcel, 18, this.adFormat);

        p0_2.h(parcel, 19, this.viewportWidth);

        // Header for field 20 with a four-byte payload.
        parcel.writeInt(262164);
        // The float must immediately follow its header int, with nothing written in between.
        parcel.writeFloat(this.screenDensity);

        p0_2.k(parcel, 21, this.userAgent);

        p0_2.i(parcel, 25, this.requestTime);

        p0_2.k(parcel, 26, this.sessionId);

        p0_2.m(parcel, 27, this.impressionUrls);

        p0_2.k(parcel, 28, this.signals2);

        p0_2.j(parcel, 29, this.mediationInfo2, flags);

        p0_2.m(parcel, 30, this.clickUrls);

        p0_2.i(parcel, 31, this.lastUpdateTime);

        p0_2.k(parcel, 33, this.clientId);

        // Header for field 34 with a four-byte payload.
        parcel.writeInt(262178);
        parcel.writeFloat(this.deviceScale);

        p0_2.h(parcel, 35, this.networkType);

        p0_2.h(parcel, 36, this.deviceType);

        p0_2.c(parcel, 37, this.allowCache);

        p0_2.k(parcel, 39,  this.sdkVersion);

        // isInterstitial is written under id 40, right after sdkVersion at 39, even though the
        // constructor takes it much earlier.
        p0_2.c(parcel, 40,  this.isInterstitial);

        p0_2.k(parcel, 41,  this.connectionInfo);

        p0_2.c(parcel, 42,  this.isSkippable);

        p0_2.h(parcel, 43,  this.adCount);

        p0_2.d(parcel, 44, this.mediationExtras);

        p0_2.k(parcel, 45, this.mediationVersion);

        p0_2.j(parcel, 46, this.contentInfo, flags);

        p0_2.c(parcel, 47, this.isCertified);

        p0_2.d(parcel, 48,  this.publisherExtras);

        p0_2.k(parcel, 49,  this.publisherId);

        p0_2.k(parcel, 50,  this.campaignId);

        p0_2.k(parcel, 51,  this.creativeId);

        p0_2.c(parcel, 52, this.hasVideo);

        // errorCodes is written by hand. It writes the count first, then each element as a plain
        // int. For example, [3, 7] writes 2, 3, 7 between the bracketing calls for id 53.
        List list = this.errorCodes;
        if (list != null) {
            int listStart = p0_2.q(parcel, 53);
            int size = list.size();
            parcel.writeInt(size);

            for (int i = 0; i < size; ++i) {
                // A null element throws NullPointerException on unboxing, and a non-Integer
                // element throws ClassCastException. Either way the parcel is left partly written.
                parcel.writeInt(((Integer) list.get(i)).intValue());
            }

            // Closes the nested section opened for id 53 using its own start value, which is
            // separate from the outer one.
            p0_2.s(parcel, listStart);
        }

        p0_2.k(parcel, 54, this.errorMessage);

        p0_2.m(parcel, 55, this.assetUrls);

        p0_2.h(parcel, 56, this.adStyle);

        p0_2.c(parcel, 57, this.isDebug);

        p0_2.c(parcel, 58, this.isMuted);

        p0_2.c(parcel, 59, this.isAutoplay);

        p0_2.m(parcel, 60,  this.cookies);

        p0_2.k(parcel, 61,  this.queryId);

        p0_2.j(parcel, 63,  this.renderInfo, flags);

        p0_2.k(parcel, 64,  this.locale);

        p0_2.d(parcel, 65,  this.experimentExtras);

        // Must come after the last field write, since it takes the start value from the very first
        // call.
        p0_2.s(parcel, positon);
    }
}
