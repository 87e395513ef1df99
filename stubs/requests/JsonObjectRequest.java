// Stands in for Volley's toolbox.JsonObjectRequest under the renamed name requests.JsonObjectRequest.
package requests;

import com.android.volley.Response;

import org.json.JSONObject;

/** A POST with the JSON body (GET when the body is null). */
public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {

    public JsonObjectRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }
}
