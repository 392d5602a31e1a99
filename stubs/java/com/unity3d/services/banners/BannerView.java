// Stand-in for the Unity Ads SDK, which no registry here serves: no network call, no real ad.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner place holder: a plain coloured strip of the banner size once loaded. */
public class BannerView extends FrameLayout {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    /**
     * Tells no listener here, unlike the SDK's banner.
     */
    public void load() {
        Log.i("UnityAds", "banner loaded " + placementId);
        post(() -> setBackgroundColor(Color.DKGRAY));
    }
}
