/*
 * Handles two buttons on the profile-image screen, chosen by mode: mode 0 asks for storage
 * permission when needed and opens the gallery picker, and any other mode uploads the image the
 * activity already holds. The upload reads the activity's encoded image, user id and new and old
 * image names, puts the screen in a busy state, and hands a JSON request to the shared Volley
 * queue. That request's success and error listeners receive the same activity.
 */
package app.callbacks;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.EditProfileImageActivity;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConstants;
import handlers.ImageUploadErrorListener;
import listeners.ImageUploadListener;
import picker.GalleryLauncher;

public final class EditImageClickListener implements View.OnClickListener {
    /**
     * Screen whose fields supply the upload data and whose progress bar and upload button show the
     * busy state.
     */
    public final EditProfileImageActivity activity;
    /**
     * 0 selects the gallery action; every other value selects the upload.
     */
    public final int mode;

    public EditImageClickListener(EditProfileImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditProfileImageActivity editProfileImageActivity = this.activity;
                // requestPermissions returns before the user answers, so the gallery opens
                // straight away in both branches; request code 1 tags the permission result
                // delivered to the activity.
                if (ContextCompat.checkSelfPermission(editProfileImageActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(editProfileImageActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    Log.d("MyTag", "Permission added.");
                    GalleryLauncher.open(editProfileImageActivity);
                } else {
                    Log.d("MyTag", "Has permission.");
                    GalleryLauncher.open(editProfileImageActivity);
                }
                return;
            default:
                EditProfileImageActivity editProfileImageActivity2 = this.activity;
                // An empty encoded image leaves nothing to send, so a prompt is shown and the busy
                // state is never entered.
                if (editProfileImageActivity2.encodedImage.equals("")) {
                    Toast.makeText(editProfileImageActivity2, R.string.select_an_image, Toast.LENGTH_LONG).show();
                    return;
                }
                // The progress bar shows and the button is disabled before the request is queued,
                // so further taps do not queue more uploads while this one is pending.
                editProfileImageActivity2.progressBar.setVisibility(View.VISIBLE);
                editProfileImageActivity2.uploadButton.setText(R.string.uploading);
                editProfileImageActivity2.uploadButton.setEnabled(false);
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("api_id", "1");
                    jSONObject.put("api_key", "YOUR_API_KEY");
                    jSONObject.put("id", editProfileImageActivity2.userId);
                    jSONObject.put("coded_image", editProfileImageActivity2.encodedImage);
                    jSONObject.put("new_image_name", editProfileImageActivity2.newImageName);
                    jSONObject.put("old_image_name", editProfileImageActivity2.oldImageName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With a non-null body, this JsonObjectRequest constructor sends a POST; the
                // numbers 18 and 24 are passed unchanged to the two listeners.
                AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.UPDATE_PROFILE_IMAGE_URL, jSONObject, new ImageUploadListener(editProfileImageActivity2, 18), new ImageUploadErrorListener(editProfileImageActivity2, 24)));
                return;
        }
    }
}
