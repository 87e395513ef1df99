// Stands in for Volley's DefaultRetryPolicy under the renamed name app.retry.DefaultRetryPolicy (R8 folded the retry count and backoff).
package app.retry;

public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {

    public DefaultRetryPolicy(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
