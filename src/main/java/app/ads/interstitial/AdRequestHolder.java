/*
 * Groups one `AdRequestExtras` and one `AdRequestCustomData`, both created fresh for every holder.
 */
package app.ads.interstitial;

public final class AdRequestHolder {
    public AdRequestExtras baseExtras;
    public AdRequestCustomData mediationExtras;

    public AdRequestHolder() {
        this.baseExtras = new AdRequestExtras();
        this.mediationExtras = new AdRequestCustomData();
    }
}
