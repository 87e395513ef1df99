/*
 * Volley success callback for the profile image upload: it reads the data object, confirms with a
 * toast, records the new file name on AppController and finishes EditProfileImageActivity. Without
 * a data object the raw response is shown and logged instead, and the screen stays open.
 */
package listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.EditProfileImageActivity;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the profile image upload from EditProfileImageActivity: the new file name becomes the
 * user's image and the screen closes.
 */
public final class ImageUploadListener implements Response.Listener<JSONObject> {
    public final int kind;
    public final EditProfileImageActivity activity;

    public ImageUploadListener(EditProfileImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        EditProfileImageActivity that = this.activity;
        try {
            // getJSONObject throws JSONException when data is missing or is not an object, which
            // skips the rest of the try block, finish included.
            JSONObject dataObject = response.getJSONObject("data");
            Log.d("MyTag", "dataObject: " + dataObject);
            Toast.makeText(that, R.string.fragment_image_search_toast_1, Toast.LENGTH_LONG).show();
            // The server saves the upload as <new_image_name>.jpeg.
            ((AppController) that.getApplication()).userImage = that.newImageName + ".jpeg";
            that.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(that, "" + response, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        // Both paths reach this reset; after finish it still runs on the closing activity.
        that.uploadButton.setEnabled(true);
        that.uploadButton.setText(R.string.alert_1);
        that.progressBar.setVisibility(View.INVISIBLE);
    }
}
