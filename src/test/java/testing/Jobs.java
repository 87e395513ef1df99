package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.garlefen.tinyappstore.app.AppController;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** What the job tests share: the API server replacement, the main looper and the request queue. */
public final class Jobs {
    private static final AtomicInteger pending = new AtomicInteger();
    private static RequestQueue tracked;

    private Jobs() {}

    /**
     * Starts (or reuses) the API server replacement with its seed data, whose address the app
     * reads, and counts the requests the app queues from now on.
     */
    public static void startServer() {
        ApiServer.start();
        ApiServer.reset();
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        if (tracked != queue) {
            tracked = queue;
            pending.set(0);
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.incrementAndGet();
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.decrementAndGet();
            });
        }
    }

    /** Runs the main looper until done holds, for at most about six seconds. */
    public static boolean loop(BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper until every request the app queued has been answered and delivered. */
    public static void settle() {
        loop(() -> pending.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in the seed user the way the sign-in screen stores it. */
    public static void signIn(Context context) {
        context.getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1").putString("user_role_id", "1").commit();
        AppController.getInstance().userId = "1";
        AppController.getInstance().userRoleId = "1";
    }
}
