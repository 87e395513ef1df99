package picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system image picker; the result comes back to the activity's onActivityResult with
 * request code 2.
 */
public final class GalleryLauncher {

    public static void open(Activity activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }
}
