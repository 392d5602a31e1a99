// Stand-in for the Unity Ads SDK, which no registry here serves: no network call, no real ad.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
