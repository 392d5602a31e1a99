// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network call, no real ad.
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {

    /**
     * Every load succeeds in this stub, unlike the SDK, where a load can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        MobileAds.post(() -> {
            Log.i("AdMob", "rewarded loaded " + adUnitId);
            callback.onAdLoaded(new RewardedAd());
        });
    }
}
