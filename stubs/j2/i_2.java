// Stand-in for the Google Mobile Ads SDK (not served): its logging helper, obfuscated as j2.i_2.
package j2;

import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    /** Logs an error with its cause. */
    public static void k(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
