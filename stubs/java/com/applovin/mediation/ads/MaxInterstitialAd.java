// Stand-in for the AppLovin MAX SDK, which no registry here serves: no network call, no real ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** Ready once loaded; showing it displays and hides it, after which it must be loaded again. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            ready = true;
            Log.i("AppLovin", "interstitial loaded " + adUnitId);
            listener.onAdLoaded(new MaxAd());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd();
        if (!ready) {
            post(() -> listener.onAdDisplayFailed(ad, new MaxError()));
            return;
        }
        ready = false;
        Log.i("AppLovin", "interstitial shown " + adUnitId);
        post(() -> {
            // Hidden right after display; the real MAX ad stays until the user closes it.
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
