// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network call, no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner place holder: a plain coloured strip of the ad size once loaded. */
public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
    }

    public void loadAd(AdRequest adRequest) {
        // Always succeeds, no listener; the SDK's AdView can fail.
        Log.i("AdMob", "banner loaded " + adUnitId);
        MobileAds.post(() -> setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32)));
    }
}
