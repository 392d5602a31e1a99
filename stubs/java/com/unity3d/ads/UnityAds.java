// Stand-in for the Unity Ads SDK, which no registry here serves: no network call, no real ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Simulates setup, loading and showing in static state tied to one application context; every load
 * succeeds on a later main-thread turn, and a show uses up the loaded placement.
 */
public class UnityAds {
    private static final String TAG = "UnityAds";
    private static Context application;
    private static boolean initialized;
    private static final Set<String> loadedPlacements = new HashSet<>();

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /**
     * The testMode flag is ignored in this stub.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // the SDK's state belongs to one application
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            initialized = false;
            loadedPlacements.clear();
        }
        post(() -> {
            initialized = true;
            Log.i(TAG, "initialised " + gameId);
            listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            loadedPlacements.add(placementId);
            Log.i(TAG, "loaded " + placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    /** A loaded placement shows once and completes; it must be loaded again before it shows again. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions, IUnityAdsShowListener listener) {
        if (!loadedPlacements.remove(placementId)) {
            Log.i(TAG, "not ready " + placementId);
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "placement not loaded"));
            return;
        }
        Log.i(TAG, "shown " + placementId);
        post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
