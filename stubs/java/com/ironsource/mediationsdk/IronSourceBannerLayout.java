// Stand-in for the IronSource (LevelPlay) SDK, which no registry here serves: no network call, no real ad.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/** A banner place holder: a plain coloured strip of the banner size once loaded. */
public class IronSourceBannerLayout extends FrameLayout {
    private LevelPlayBannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Never reports a failure, unlike the SDK, whose banners can fail to load.
     */
    void load() {
        IronSource.post(() -> {
            Log.i(IronSource.TAG, "banner loaded");
            setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
            listener.onAdLoaded(new AdInfo());
        });
    }
}
