// Stands in for Volley's toolbox.JsonObjectRequest under its obfuscated name e1.c_2 (H is the private mRetryPolicy).
package e1;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** A POST with the JSON body (GET when the body is null). */
public class c_2 extends JsonObjectRequest {

    public RetryPolicy H;

    public c_2(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }

    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        H = retryPolicy;
        return super.setRetryPolicy(retryPolicy);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return H;
    }
}
