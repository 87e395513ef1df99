// Stands in for Volley's Response.ErrorListener under its obfuscated name d1.g (onErrorResponse is d).
package d1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface g extends Response.ErrorListener {

    void d(VolleyError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        d(error);
    }
}
