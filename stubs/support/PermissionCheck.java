// Stands in for androidx.core's ContextCompat.checkSelfPermission under the renamed name the code uses.
package support;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionCheck {

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
