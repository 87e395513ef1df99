/*
 * Volley error callback for the comments request: it logs the error and its message under MyTag,
 * then hides the comments screen's progress bar.
 */
package errors;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlefen.tinyappstore.activity.CommentActivity;

/** Volley error listener; kind 23 ends the comments screen's loading. */
public final class CommentsErrorListener implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public CommentsErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // target must be a CommentActivity, or the cast after the logging throws
        // ClassCastException.
        Log.d("MyTag", "Volley Error 1: " + error);
        Log.d("MyTag", "Volley Error 2: " + error.getMessage());
        ((CommentActivity) target).progressBar.setVisibility(View.INVISIBLE);
    }
}
