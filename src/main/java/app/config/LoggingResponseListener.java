package app.config;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Success listener of the details screen's fire-and-forget requests (12 the download tracking,
 * 13 the download counter); the answer is only logged.
 */
public class LoggingResponseListener implements Response.Listener<JSONObject> {
    public final int kind;

    public LoggingResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The whole JSON is written at debug level under "MyTag". Nothing else reads the answer.
        Log.d("MyTag", "Response " + kind + ": " + response);
    }
}
