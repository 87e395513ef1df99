/*
 * Volley success callback for a post's comments: each entry of data.comments becomes a CommentItem
 * appended to the screen's list, then the comment card is shown and the progress bar hidden. A
 * parse error is logged and shown in a toast, and rows added before it remain.
 */
package responses;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.models.CommentItem;

import com.android.volley.Response;
import com.garlefen.tinyappstore.activity.CommentActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Volley success listener; kind 17 fills the comments screen with the post's comments. */
public final class CommentsResponseListener implements Response.Listener<JSONObject> {
    public final int kind;
    public final Object target;

    public CommentsResponseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        // target must be a CommentActivity; otherwise the cast fails before any parsing.
        CommentActivity that = (CommentActivity) target;
        try {
            JSONArray comments = response.getJSONObject("data").getJSONArray("comments");
            for (int i = 0; i < comments.length(); i++) {
                CommentItem commentItem = new CommentItem();
                JSONObject comment = comments.getJSONObject(i);
                commentItem.id = comment.getString("id");
                commentItem.authorName = comment.getString("author_name");
                commentItem.comment = comment.getString("comment");
                commentItem.createdAt = comment.getString("created_at");
                // The adapter shows the screen's list, so adding to it is enough before the notify.
                that.comments.add(commentItem);
                that.adapter.notifyDataSetChanged();
            }
            // This line runs only when parsing finishes, so an empty comments array still shows
            // the card with no rows, while a JSONException leaves the card as it was.
            that.cardView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(that, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        that.progressBar.setVisibility(View.INVISIBLE);
    }
}
