// Stands in for Volley's Response.ErrorListener under the renamed name app.volley.JsonResponseListener.
package app.volley;

import com.android.volley.Response;

public interface JsonResponseListener extends Response.ErrorListener {
}
