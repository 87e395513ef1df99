// Stands in for androidx.core's ActivityCompat under its obfuscated name H.e_2.
package H;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class e_2 {
    private e_2() {
    }

    /** requestPermissions(activity, permissions, requestCode) */
    public static void d(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
