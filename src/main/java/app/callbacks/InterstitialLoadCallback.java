/*
 * Receives the result of an interstitial ad load for MainActivity, storing the loaded ad in the
 * activity's interstitialAd field and setting it to null when loading fails.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.fa;
import com.garlefen.tinyappstore.activity.MainActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("MyTag", "loadAdError: " + error.toString());
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd loadedAd = (InterstitialAd) obj;
        // The loaded ad is cast to fa before it is stored; an ad of any other runtime class throws
        // ClassCastException.
        this.activity.interstitialAd = (fa) loadedAd;
        Log.d("MyTag", "AdMob InterstitialAd Initialization Completed.");
    }
}
