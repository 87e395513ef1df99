/*
 * Reacts to failed Volley requests from the file details screen, with the mode chosen at
 * construction deciding what the user sees and what gets restored. Every branch logs the error
 * twice, once as the whole error and once by its localized message. Modes 0, 1 and 5 also show a
 * toast and leave the loading bar as it is. Modes 2, 3, 6 and 7 hide the loading bar without a
 * toast, and mode 4 also re-enables the review button and restores its label. Any other mode both
 * shows a toast and hides the bar.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.FileDetailsActivity;

public final class FileDetailsErrorListener implements Response.ErrorListener {
    /**
     * Screen whose views are reset after a failure; its loadingBar and reviewButton must already
     * exist for the modes that touch them.
     */
    public final FileDetailsActivity activity;
    /**
     * Branch selector; any value outside 0 to 7 takes the default branch.
     */
    public final int mode;

    public FileDetailsErrorListener(FileDetailsActivity fileDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = fileDetailsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            case 0:
                // The toast uses the application context rather than the screen itself; if
                // getMessage returns null, string concatenation makes the text end in the word
                // null.
                Toast.makeText(this.activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getLocalizedMessage());
                return;
            case 1:
                Toast.makeText(this.activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getLocalizedMessage());
                return;
            case 2:
                StringBuilder sb = new StringBuilder("Volley Image Gallery Error 1: ");
                sb.append(volleyError);
                Log.d("MyTag", sb.toString());
                Log.d("MyTag", "Volley Image Gallery Error 2: " + volleyError.getLocalizedMessage());
                // Hiding the loading bar ends the busy state the request began, and this branch
                // tells the user nothing.
                this.activity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            case 3:
                StringBuilder sb2 = new StringBuilder("Volley Error 1: ");
                sb2.append(volleyError);
                Log.d("MyTag", sb2.toString());
                Log.d("MyTag", "Volley Error 2: " + volleyError.getLocalizedMessage());
                this.activity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            case 4:
                StringBuilder sb3 = new StringBuilder("VolleyError 1: ");
                sb3.append(volleyError);
                Log.d("MyTag", sb3.toString());
                Log.d("MyTag", "VolleyError 2: " + volleyError.getLocalizedMessage());
                FileDetailsActivity fileDetailsActivity = this.activity;
                // The review button is turned back on and given its submit label again, so the
                // review can be sent once more.
                fileDetailsActivity.reviewButton.setEnabled(true);
                fileDetailsActivity.reviewButton.setText(R.string.submit_review);
                fileDetailsActivity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            case 5:
                Toast.makeText(this.activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getLocalizedMessage());
                return;
            case 6:
                StringBuilder sb4 = new StringBuilder("Volley Error 1: ");
                sb4.append(volleyError);
                Log.d("MyTag", sb4.toString());
                Log.d("MyTag", "Volley Error 2: " + volleyError.getLocalizedMessage());
                this.activity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            case 7:
                StringBuilder sb5 = new StringBuilder("Volley Error 1: ");
                sb5.append(volleyError);
                Log.d("MyTag", sb5.toString());
                Log.d("MyTag", "Volley Error 2: " + volleyError.getLocalizedMessage());
                this.activity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            default:
                FileDetailsActivity fileDetailsActivity2 = this.activity;
                Toast.makeText(fileDetailsActivity2.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getLocalizedMessage());
                // Unlisted modes combine the toast of mode 0 with the loading-bar reset of mode 2.
                fileDetailsActivity2.loadingBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
