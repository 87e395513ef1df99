package utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers for the profile-picture screens.
 */
public final class ImageUtils {

    /**
     * JPEG at quality 100, base64 encoded; this is the "coded_image" the upload sends, and the
     * server stores it as a .jpeg file.
     */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 is the largest JPEG. Base64.DEFAULT breaks the output into lines of at most
        // 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Runs after the storage permission check; the picker itself is opened by tapping the image.
     */
    public static void afterPermissionCheck(Activity activity) {
        // This only logs the activity's local class name.
        Log.d("MyTag", "Permission checked: " + activity.getLocalClassName());
    }
}
