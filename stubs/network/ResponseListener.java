// Stands in for Volley's Response.Listener<JSONObject> under the renamed name network.ResponseListener.
package network;

import com.android.volley.Response;

import org.json.JSONObject;

public interface ResponseListener extends Response.Listener<JSONObject> {
}
