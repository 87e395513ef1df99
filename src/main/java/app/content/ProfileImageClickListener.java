/*
 * Handles the two buttons of the profile-image screen. Action 0 opens the image picker, asking for
 * storage permission first when it is missing; any other action uploads the image encoded in the
 * owning fragment. The upload locks the button and shows progress. KindedCallback kind 2 then
 * restores them and, on success, returns to the account menu, while RequestErrorHandler with code
 * 26 takes failures.
 */
package app.content;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import api.ApiConstants;

import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import gallery.ImagePicker;

import handlers.RequestErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileImageClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileImageFragment owner;

    public ProfileImageClickListener(ProfileImageFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
        case 0: {
            final Fragment that = owner;
            // Only write permission is checked, but both read and write are requested, with
            // request code 1.
            if (ContextCompat.checkSelfPermission(that.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

              // requestPermissions does not wait for the user's answer, so the picker below opens
              // while the permission dialog is still pending.
              ActivityCompat.requestPermissions(that.getActivity(), new String[]{
                      "android.permission.READ_EXTERNAL_STORAGE",
                      "android.permission.WRITE_EXTERNAL_STORAGE"
              }, 1);

              Log.d("MyTag", "Permission added.");

              // Open the gallery activity.
              ImagePicker.open(that.getActivity());
            } else {
              Log.d("MyTag", "Has permission.");

              // Open the gallery activity.
              ImagePicker.open(that.getActivity());
            }
        } break;
        default: {
            final ProfileImageFragment that = owner;
            // An empty codedImage means no image has been picked yet, so a toast is shown and
            // nothing is sent. codedImage must not be null, or equals throws.
            if (that.codedImage.equals("")) {
              Toast.makeText(that.getActivity(), (int) R.string.fragment_image_search_toast_3, Toast.LENGTH_LONG).show();
            } else {

              // The button stays disabled until a callback re-enables it, which blocks a second
              // upload while one is running.
              that.progressBar.setVisibility(View.VISIBLE);

              // Display alternate text on the button.
              that.uploadButton.setText(R.string.alert_3);

              // Disable the button.
              that.uploadButton.setEnabled(false);

              // Make a network call to submit the data to the server.

              JSONObject jsonBody = new JSONObject();
              try {
                jsonBody.put("api_id", "1");
                jsonBody.put("api_key", "YOUR_API_KEY");
                jsonBody.put("id", that.userId);
                jsonBody.put("coded_image", that.codedImage);
                jsonBody.put("new_image_name", that.newImageName);
                jsonBody.put("old_image_name", that.oldImageName);
              } catch (JSONException e){
                e.printStackTrace();
              }

              KindedCallback jsonObjectListener = new KindedCallback(that, 2);
              RequestErrorHandler errorListener = new RequestErrorHandler(that, 26);
              JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.uploadImageUrl, jsonBody, jsonObjectListener, errorListener);

              // Add the request to the RequestQueue
              AppController.getInstance().addToRequestQueue(jsonObjectRequest);
            }
        } break;
        }
    }
}
