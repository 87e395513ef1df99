// Stands in for Volley's Response.Listener<JSONObject> (the SUCCESS listener) under the renamed name network.ErrorListener.
package network;

import com.android.volley.Response;

import org.json.JSONObject;

/** Classes override onResponse, or handleResponse (KindedCallback). */
public interface ErrorListener extends Response.Listener<JSONObject> {

    @Override
    default void onResponse(JSONObject response) {
        handleResponse(response);
    }

    default void handleResponse(JSONObject response) {
    }
}
