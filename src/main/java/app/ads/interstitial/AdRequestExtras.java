/*
 * Empty subclass of `k4.b_2`, adding no fields or methods.
 */
package app.ads.interstitial;

import k4.b_2;

public final class AdRequestExtras extends b_2 {
}
