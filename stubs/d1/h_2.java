// Stands in for Volley's Response.Listener<JSONObject> under its obfuscated name d1.h_2 (onResponse is q).
package d1;

import com.android.volley.Response;

import org.json.JSONObject;

public interface h_2 extends Response.Listener<JSONObject> {

    void q(JSONObject response);

    @Override
    default void onResponse(JSONObject response) {
        q(response);
    }
}
