package gallery;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlefen.tinyappstore.R;

import picker.GalleryLauncher;

/**
 * The fragment screens' gallery picker: the same picker as GalleryLauncher, started from the
 * fragment shown in the container, so that its answer (request code 2) reaches that fragment's
 * onActivityResult.
 */
public final class ImagePicker {

    public static void open(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // The fragment in R.id.container starts the picker. When there is none, or the
            // activity is not a FragmentActivity, the activity starts it and receives the answer
            // itself.
            Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) {
                fragment.startActivityForResult(GalleryLauncher.chooser(), 2);
                return;
            }
        }
        GalleryLauncher.open(activity);
    }
}
