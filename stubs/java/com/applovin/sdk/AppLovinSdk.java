// Stand-in for the AppLovin MAX SDK, which no registry here serves: no network call, no real ad.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    /**
     * This stub only logs the provider; the real SDK records it as the mediation provider to use.
     */
    public void setMediationProvider(String mediationProvider) {
        Log.i("AppLovin", "mediation provider " + mediationProvider);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AppLovin", "initialised");
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }
}
