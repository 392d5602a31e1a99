// Stand-in for the User Messaging Platform (consent) SDK, which no registry here serves: no form is needed, no network call.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** The consent state is kept in the app's preferences, so a later start may request ads at once. */
public class ConsentInformation {
    static final String TAG = "UMP";
    private static final String UPDATED = "consent_updated";
    private final SharedPreferences preferences;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ump", Context.MODE_PRIVATE);
    }

    /**
     * Always succeeds and never calls onFailure here, unlike the SDK, whose update can fail.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            preferences.edit().putBoolean(UPDATED, true).apply();
            Log.i(TAG, "consent information updated");
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return preferences.getBoolean(UPDATED, false);
    }
}
