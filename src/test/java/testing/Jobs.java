package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.MainActivity;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * What the job tests share: the API server replacement, the main looper, the request queue, the
 * start of the app, the shown screen, dialogs and the exit call.
 */
public final class Jobs {
    /**
     * Shared by all tests: requests queued minus requests finished on the tracked queue.
     */
    private static final AtomicInteger pending = new AtomicInteger();
    private static RequestQueue tracked;

    private Jobs() {}

    /**
     * Starts (or reuses) the API server replacement with its seed data, whose address the app
     * reads, and counts the requests the app queues from now on.
     */
    public static void startServer() {
        ApiServer.start();
        // Resets even a reused server, so each test starts from the seed data.
        ApiServer.reset();
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        // The listener is added only once per queue instance, so events are never counted twice.
        // The count restarts whenever the tracked queue changes.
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
        // 300 rounds with a 20 ms sleep come to about six seconds. idle() runs only tasks already
        // due and does not advance the clock.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports the condition as not met.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper until every request the app queued has been answered and delivered. */
    public static void settle() {
        // The result is ignored: after about six seconds this goes on even with requests still
        // pending.
        loop(() -> pending.get() == 0);
        // One more pass runs whatever the last delivered response posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in the seed user the way the sign-in screen stores it. */
    public static void signIn(Context context) {
        // commit writes synchronously, so the values are stored before the app reads them.
        context.getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1").putString("user_role_id", "1").commit();
        // Also set in memory, for code that reads these fields rather than the preferences.
        AppController.getInstance().userId = "1";
        AppController.getInstance().userRoleId = "1";
    }

    /** The app's own preferences, where the screens keep the user and the settings. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
    }

    /** Starts the app at its launcher screen and follows it to the main screen. */
    public static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash screen's requests finish before looking for the activity it starts.
        settle();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is captured here. The test
        // fails if nothing is started within about six seconds.
        assertTrue(loop(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        settle();
        return main;
    }

    /** The fragment in the screen's container. */
    public static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for a fragment of that class other than not to show with its view, and for its requests. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type, Fragment not) {
        // current() is read again on each call because the fragment can change. Passing the
        // previous fragment as not detects a replacement by one of the same class.
        boolean shown = loop(() -> type.isInstance(current(activity)) && current(activity) != not
                && current(activity).getView() != null);
        assertTrue("expected " + type.getSimpleName() + ", shown " + current(activity), shown);
        settle();
        return type.cast(current(activity));
    }

    /** The latest dialog, which is showing. */
    public static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no dialog has been shown, getLatestDialog gives null and this throws a
        // NullPointerException.
        assertTrue(dialog.isShowing());
        // A dialog that is not an appcompat AlertDialog throws a ClassCastException here.
        return (AlertDialog) dialog;
    }

    /** Taps a button of the latest dialog; the click arrives as a posted message. */
    public static void press(int button) {
        // button is a DialogInterface.BUTTON_* constant. getButton gives null for a button the
        // dialog lacks.
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs an action that ends the process: the status of the exit call it reached (refused here), or null. */
    @SuppressWarnings("removal")
    public static Integer exitStatus(Runnable action) {
        Integer[] status = new Integer[1];
        SecurityManager before = System.getSecurityManager();
        // On Java 18 and later this throws UnsupportedOperationException unless
        // java.security.manager=allow is set.
        System.setSecurityManager(new SecurityManager() {
            // Every other check passes, so only exits are refused, and restoring the previous
            // manager is allowed too.
            @Override public void checkPermission(Permission permission) { }
            @Override public void checkPermission(Permission permission, Object context) { }
            @Override public void checkExit(int code) {
                status[0] = code;
                // The status is recorded before throwing, because the throw is what stops
                // System.exit.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException refused) {
            // A SecurityException that did not come from an exit call is passed on.
            if (status[0] == null) throw refused;
        } finally {
            System.setSecurityManager(before);
        }
        // Null when the action returned without calling exit. The status is still reported if the
        // action caught the refusal itself.
        return status[0];
    }
}
