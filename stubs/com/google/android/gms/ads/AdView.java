// Stand-in for the Google Mobile Ads SDK (not served): the banner AdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Loading shows a plain coloured placeholder of the ad size and then reports the ad as loaded. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Without an ad unit id or size this reports a load failure, while the real AdView throws
        // IllegalStateException.
        if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
            post(() -> {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id or ad size."));
            });
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(placeholder(getContext()), new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
        post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /** The plain grey "Ad" box that the banner and the interstitial (fa) show. */
    public static TextView placeholder(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        return placeholder;
    }
}
