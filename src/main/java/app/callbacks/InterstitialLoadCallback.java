package app.callbacks;

import android.util.Log;

import com.google.android.gms.internal.ads.fa;
import com.garlefen.tinyappstore.activity.MainActivity;

/**
 * Interstitial load result handler that keeps the activity's ad field in step with the latest
 * outcome.
 */
public final class InterstitialLoadCallback extends k2.b_2 {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Y1.j error) {
        Log.d("MyTag", "loadAdError: " + error.toString());
        // Cleared on failure so a stale ad from an earlier load is never shown.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void b(Object obj) {
        k2.a_2 loadedAd = (k2.a_2) obj;
        this.activity.interstitialAd = (fa) loadedAd;
        Log.d("MyTag", "AdMob InterstitialAd Initialization Completed.");
    }
}
