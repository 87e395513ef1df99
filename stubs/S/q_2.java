// Stands in for Volley's DefaultRetryPolicy under its obfuscated name S.q_2 (R8 folded the retry count and backoff).
package S;

import com.android.volley.DefaultRetryPolicy;

public class q_2 extends DefaultRetryPolicy {

    public q_2(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
