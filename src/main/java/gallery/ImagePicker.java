package gallery;

import android.app.Activity;
import android.content.Intent;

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
            Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
                return;
            }
        }
        GalleryLauncher.open(activity);
    }
}
