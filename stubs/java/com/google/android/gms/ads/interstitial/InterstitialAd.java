// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network call, no real ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        MobileAds.post(() -> {
            Log.i("AdMob", "interstitial loaded " + adUnitId);
            callback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    public void show(Activity activity) {
        // Only logs; the SDK's interstitial shows full-screen content.
        Log.i("AdMob", "interstitial shown " + adUnitId);
    }
}
