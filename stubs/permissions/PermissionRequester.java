// Stands in for androidx.core's ActivityCompat.requestPermissions under the renamed name the code uses.
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequester {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
