// Stand-in for the AppLovin MAX SDK, which no registry here serves: no network call, no real ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/** A banner place holder: a plain coloured strip once loaded. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always loads; the real MaxAdView can report onAdLoadFailed.
        post(() -> {
            Log.i("AppLovin", "banner loaded " + adUnitId);
            setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
            listener.onAdLoaded(new MaxAd());
        });
    }
}
