// Stands in for Volley's Response.Listener<JSONObject> (the SUCCESS listener) under the renamed name app.volley.ErrorListener.
package app.volley;

import com.android.volley.Response;

import org.json.JSONObject;

public interface ErrorListener extends Response.Listener<JSONObject> {
}
