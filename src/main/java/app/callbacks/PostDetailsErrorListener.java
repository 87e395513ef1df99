/*
 * Handles Volley request failures for the post details screen. Every mode logs the error and hides
 * the progress bar and its frame; mode 0 also shows the error message in a toast, and any mode
 * other than 0 and 1 also re-enables the submit button and restores its label.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.PostDetailsActivity;

public final class PostDetailsErrorListener implements Response.ErrorListener {

    public final int mode;
    public final PostDetailsActivity activity;

    public PostDetailsErrorListener(PostDetailsActivity postDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = postDetailsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        PostDetailsActivity postDetailsActivity = this.activity;
        switch (mode) {
            case 0:
                // getMessage() can be null, in which case the toast reads "Volley Error: null".
                Toast.makeText(postDetailsActivity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                app.util.ErrorLogger.finishLog(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
                postDetailsActivity.progressBar.setVisibility(View.INVISIBLE);
                postDetailsActivity.frameLayout.setVisibility(View.INVISIBLE);
                return;
            case 1:
                // beginLog receives both prefixes and the tag, and its result is passed to
                // finishLog along with the error.
                app.util.ErrorLogger.finishLog(volleyError, app.util.ErrorLogger.beginLog("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                postDetailsActivity.progressBar.setVisibility(View.INVISIBLE);
                postDetailsActivity.frameLayout.setVisibility(View.INVISIBLE);
                return;
            default:
                app.util.ErrorLogger.finishLog(volleyError, app.util.ErrorLogger.beginLog("VolleyError 1: ", volleyError, "MyTag", "VolleyError 2: "), "MyTag");
                // The submit button is set enabled again with its dialog_positive label, so the
                // form can be sent once more.
                postDetailsActivity.submitButton.setEnabled(true);
                postDetailsActivity.submitButton.setText(R.string.dialog_positive);
                postDetailsActivity.progressBar.setVisibility(View.INVISIBLE);
                postDetailsActivity.frameLayout.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
