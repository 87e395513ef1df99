package app.config;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

/** Success listener of the details screen's view counter (kind 13); the answer is only logged. */
public final class ConfigResponseListener implements Response.Listener<JSONObject> {
    public final int kind;

    public ConfigResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("MyTag", "Stats response " + kind + ": " + response);
    }
}
