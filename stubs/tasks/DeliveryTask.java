// Stand-in: minimal declaration of a library-internal type (Volley ExecutorDelivery's delivery runnable) that the merged code in app/content/KindedCallback.java posts.
package tasks;

import com.android.volley.Request;
import com.android.volley.Response;

public final class DeliveryTask implements Runnable {
    private final Runnable action;

    public DeliveryTask(Request<?> request, Response<?> response, Runnable action, int kind) {
        this.action = action;
    }

    // Runs the action that was posted with the response.
    @Override
    public void run() {
        // Skips Volley's cancel check and response delivery.
        if (action != null) {
            action.run();
        }
    }
}
