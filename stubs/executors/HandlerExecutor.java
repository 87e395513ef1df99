// Stand-in: minimal declaration of a library-internal type (Volley ExecutorDelivery's handler executor) that the merged code in app/content/KindedCallback.java creates; it posts to the handler.
package executors;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
