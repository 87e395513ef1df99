// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAd under its obfuscated name k2.a_2.
package k2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.fa;

public abstract class a_2 {

    /** InterstitialAd.load: answers through the callback on the main thread. */
    public static void load(Context context, String adUnitId, Y1.e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.a(new Y1.j(1, "Invalid request: no ad unit id."));
            } else {
                callback.b(new fa(adUnitId));
            }
        });
    }

    public abstract void show(Activity activity);
}
