// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.fa;

public abstract class InterstitialAd {

    /** InterstitialAd.load: answers through the callback on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id."));
            } else {
                // Any non-empty id succeeds here without fetching an ad.
                callback.onAdLoaded(new fa(adUnitId));
            }
        });
    }

    public abstract void show(Activity activity);
}
