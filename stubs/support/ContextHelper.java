// Stand-in: minimal declaration of a library-internal type (androidx.core ContextCompat) that the merged code in app/content/KindedCallback.java calls; it hands on to ContextCompat.getNoBackupFilesDir.
package support;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class ContextHelper {
    public static File getNoBackupDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
