package picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system image picker; the result comes back to the activity's onActivityResult with
 * request code 2.
 */
public final class GalleryLauncher {

    public static void open(Activity activity) {
        // Request code 2 is the same one ImagePicker uses, so both answers reach the same
        // onActivityResult branch.
        activity.startActivityForResult(chooser(), 2);
    }

    /** The picker's intent: any image, through the system chooser. */
    public static Intent chooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser title is a fixed English string, not a resource.
        return Intent.createChooser(intent, "Select Picture");
    }
}
