/*
 * Runs the app once under Robolectric and reports what ends up on screen. main starts the API
 * server, runs Launch through JUnit, prints each failure trace and exits with the result. Launch
 * counts the app's open Volley requests. It starts the splash screen and follows it to the main
 * screen, or stops at a dialog. It waits until the first tab has a view and no requests are open.
 * Then it prints every visible text and draws the window into a PNG.
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.MainActivity;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README: mvn -q test-compile exec:java@start): starts the API server
 * replacement, runs the launcher activity under Robolectric until the main screen shows its
 * first tab, prints the texts on screen and writes target/screenshot.png.
 */
public class StartApp {

    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, so the run sees the property.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.out.println("API server: " + ApiServer.start());
        // Runs Launch in this JVM, so its requests reach the server started just above.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        ApiServer.stop();
        // Exit status 0 only when every test passed; System.exit also ends any threads still
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(sdk = 35)
    public static class Launch {
        /**
         * Raised by the queue listener and read by the wait on the main screen; each test instance
         * has its own count.
         */
        private final AtomicInteger pending = new AtomicInteger();

        @Test
        public void launch() throws Exception {
            // Requests queued minus requests finished, to know when the screen has its data
            AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.incrementAndGet();
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.decrementAndGet();
            });
            Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Activity splash = shown;
            // One-element array, because the lambda can only capture effectively final locals, yet
            // it must hand the started intent back.
            Intent[] next = new Intent[1];
            // The splash moves on to the main screen, or stops at an update (or error) dialog
            loop(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null || ShadowDialog.getLatestDialog() != null);
            // Null when the splash showed a dialog, or when the 30-second wait ran out, since
            // loop's result is ignored; the splash itself is then printed and drawn.
            if (next[0] != null) {
                shown = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
                FragmentActivity main = (FragmentActivity) shown;
                loop(() -> {
                    Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container);
                    return tab != null && tab.getView() != null && pending.get() == 0;
                });
                // Never true, so this always idles for about a second, letting late layout and
                // drawing finish before the capture.
                loop(() -> false, 1000);
            }
            System.out.println("Screen: " + shown.getClass().getSimpleName());
            View decor = shown.getWindow().getDecorView();
            printTexts(decor);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
            // Uses the decor's laid-out size; createBitmap throws if either side is zero.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        }

        private static boolean loop(BooleanSupplier done) throws InterruptedException {
            return loop(done, 30000);
        }

        /** Runs the main looper until done or the time is over. */
        private static boolean loop(BooleanSupplier done, long millis) throws InterruptedException {
            // Wall-clock deadline: each pass sleeps 20 ms, so 30000 ms allows at most about 1500
            // passes, fewer when idling is slow.
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                // Advancing the clock lets the frame callbacks (layout, drawing) run too
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Checked after idling, so a condition already met returns true on the first pass.
                if (done.getAsBoolean()) return true;
                // The real sleep gives Volley's network threads time to receive responses before
                // the next idle delivers them.
                Thread.sleep(20);
            }
            return false;
        }

        private static void printTexts(View view) {
            // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree
            // is skipped.
            if (!view.isShown()) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
