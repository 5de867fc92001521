// Stand-in for the Unity Ads SDK's show options (the SDK is not served here): the app passes an
// empty one, and the stand-in UnityAds.show has nothing to read from it.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
