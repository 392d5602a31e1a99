// Stand-in for the IronSource (LevelPlay) SDK, which no registry here serves: no network call, no real ad.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Simulates the interstitial cycle in static state tied to one application context: a load marks
 * the ad ready on a later main-thread turn, and a show uses up that readiness, so each show needs
 * a new load.
 */
public class IronSource {
    static final String TAG = "IronSource";
    private static Context application;
    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public enum AD_UNIT { BANNER, INTERSTITIAL }

    public static void init(Activity activity, String appKey, AD_UNIT adUnit) {
        // the SDK's state belongs to one application
        if (application != activity.getApplicationContext()) {
            application = activity.getApplicationContext();
            interstitialListener = null;
            interstitialReady = false;
        }
        // The app key is only logged here; the SDK is not set up with it.
        Log.i(TAG, "initialised " + adUnit + " " + appKey);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.load();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = true;
            Log.i(TAG, "interstitial loaded");
            interstitialListener.onAdReady(new AdInfo());
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** A ready interstitial opens, shows and closes; it must be loaded again before it shows again. */
    public static void showInterstitial(String placementName) {
        LevelPlayInterstitialListener listener = interstitialListener;
        AdInfo adInfo = new AdInfo();
        if (!interstitialReady) {
            post(() -> listener.onAdShowFailed(new IronSourceError(), adInfo));
            return;
        }
        interstitialReady = false;
        Log.i(TAG, "interstitial shown " + placementName);
        post(() -> {
            listener.onAdOpened(adInfo);
            listener.onAdShowSucceeded(adInfo);
            listener.onAdClosed(adInfo);
        });
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "resumed");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "paused");
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
