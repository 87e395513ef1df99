// Stand-in: minimal declaration of a library-internal type (Volley ExecutorDelivery's delivery runnable) that the merged code in app/content/KindedCallback.java posts.
package tasks;

import actions.PostAction;
import requests.JsonObjectRequest;
import responses.ParsedResponse;

public final class DeliveryTask implements Runnable {
    private final PostAction action;

    public DeliveryTask(JsonObjectRequest request, ParsedResponse response, PostAction action, int kind) {
        this.action = action;
    }

    // Runs the action that was posted with the response.
    @Override
    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
