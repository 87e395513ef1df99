// Stands in for Volley's Response.ErrorListener under the renamed name network.JsonResponseListener.
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Classes override onErrorResponse, or handleVolleyError (KindedCallback). */
public interface JsonResponseListener extends Response.ErrorListener {

    @Override
    default void onErrorResponse(VolleyError error) {
        handleVolleyError(error);
    }

    default void handleVolleyError(VolleyError error) {
    }
}
