package app.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** Small helpers shared by the request senders and their listeners. */
public final class ErrorLogger {

    /** Sets the progress view's visibility and returns an empty request body. */
    public static JSONObject newJsonBody(View progress, int visibility) {
        // The caller fills in api_id, api_key and the other fields of the returned empty object.
        progress.setVisibility(visibility);
        return new JSONObject();
    }

    /** Body of an ads request: the store's own ads (type 3) for one place, at most 8. */
    public static JSONObject adsBody(int adPlaceId) {
        // Only the place varies between callers; type 3 and the limit of 8 are the same every
        // time. For example, the post details screen passes 12.
        JSONObject body = new JSONObject();
        try {
            body.put("api_id", "1");
            body.put("api_key", "YOUR_API_KEY");
            body.put("ad_type_id", 3);
            body.put("ad_place_id", adPlaceId);
            body.put("limit", 8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /** Logs the first part of a Volley error and starts the second one. */
    public static StringBuilder beginLog(String first, VolleyError error, String tag, String second) {
        // The first line is logged now. The second is only logged by finishLog, so each call to
        // this must be followed by one to finishLog.
        Log.d(tag, first + error);
        return new StringBuilder(second);
    }

    /** Ends the second part with the error's message and logs it. */
    public static void finishLog(VolleyError error, StringBuilder sb, String tag) {
        // A null message is appended as the text "null", for example "VolleyError 2: null".
        sb.append(error.getMessage());
        Log.d(tag, sb.toString());
    }

    /** Shows the message and the exception in a toast of the given length. */
    public static void showError(String message, Exception e, Context context, int duration) {
        Toast.makeText(context, message + e, duration).show();
    }

    /** Gives the list a linear layout (0 horizontal, 1 vertical). */
    public static void applyLayoutManager(int orientation, RecyclerView recyclerView) {
        // false keeps the items in their list order, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /**
     * This appends to the caller's builder, so sb keeps both parts afterwards. For example, an
     * empty sb with "a" and "b" returns "ab" and then holds "ab".
     */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
