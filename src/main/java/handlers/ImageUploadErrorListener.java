/*
 * Volley error callback for the profile image upload of EditProfileImageActivity: it hands the
 * error to ErrorLogger under MyTag, then puts the upload button and the progress bar back to their
 * idle state so the user can send again.
 */
package handlers;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.EditProfileImageActivity;

import app.util.ErrorLogger;

/**
 * Error of the profile image upload from EditProfileImageActivity: the button is usable again.
 */
public final class ImageUploadErrorListener implements Response.ErrorListener {
    public final int kind;
    public final EditProfileImageActivity activity;

    public ImageUploadErrorListener(EditProfileImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorLogger.finishLog(error, ErrorLogger.beginLog("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
        EditProfileImageActivity that = this.activity;
        // The button is enabled again with its alert_1 label, the same reset that
        // ImageUploadListener does after an answer.
        that.uploadButton.setEnabled(true);
        that.uploadButton.setText(R.string.alert_1);
        that.progressBar.setVisibility(View.INVISIBLE);
    }
}
