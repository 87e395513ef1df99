// Stands in for Volley's toolbox.JsonObjectRequest under the renamed name app.requests.JsonObjectRequest (retryPolicy is the private mRetryPolicy).
package app.requests;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/** A POST with the JSON body (GET when the body is null). */
public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {

    public RetryPolicy retryPolicy;

    public JsonObjectRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }

    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return super.setRetryPolicy(retryPolicy);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
