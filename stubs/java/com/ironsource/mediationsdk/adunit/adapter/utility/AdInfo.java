// Stand-in for the IronSource (LevelPlay) SDK, which no registry here serves: no network call, no real ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Carries no ad details here, unlike the SDK's AdInfo.
 */
public class AdInfo {
}
