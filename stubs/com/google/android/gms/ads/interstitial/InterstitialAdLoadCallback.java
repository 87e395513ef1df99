// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The loaded InterstitialAd. */
    public void onAdLoaded(Object interstitialAd) {
    }
}
