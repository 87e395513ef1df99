/*
 * Handles Volley failures for the splash screen. Every mode hides the loading view, shows the
 * connection-error toast, reveals the retry view and logs the error. What differs is the
 * ClickDispatcher mode a tap on the retry view runs: 7, 8, 9 and 10 for modes 0 to 3, and 12 for
 * any other mode.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;

public final class SplashErrorListener implements Response.ErrorListener {

    public final int mode;
    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 0:
                // Each failure replaces the retry view's click listener, so a tap runs only the
                // dispatcher set by the latest failure.
                splashActivity.loadingView.setVisibility(View.GONE);
                Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.connection_error_text_internet_message), Toast.LENGTH_LONG).show();
                splashActivity.retryView.setVisibility(View.VISIBLE);
                // The tap goes to ClickDispatcher mode 7 with this listener as its target.
                splashActivity.retryView.setOnClickListener(new ClickDispatcher(this, 7));
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                // finishLog receives the error, a StringBuilder holding the prefix, and the tag.
                app.util.ErrorLogger.finishLog(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
                return;
            case 1:
                splashActivity.loadingView.setVisibility(View.GONE);
                Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.connection_error_text_internet_message), Toast.LENGTH_LONG).show();
                splashActivity.retryView.setVisibility(View.VISIBLE);
                splashActivity.retryView.setOnClickListener(new ClickDispatcher(this, 8));
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                app.util.ErrorLogger.finishLog(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
                return;
            // Mode 2 logs with a different prefix and calls finishLog only when the error has a
            // message; a null message stops after the first log line.
            case 2:
                splashActivity.loadingView.setVisibility(View.GONE);
                Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.connection_error_text_internet_message), Toast.LENGTH_LONG).show();
                splashActivity.retryView.setVisibility(View.VISIBLE);
                splashActivity.retryView.setOnClickListener(new ClickDispatcher(this, 9));
                Log.d("MyTag", "Volley Error: " + volleyError);
                if (volleyError.getMessage() != null) {
                    app.util.ErrorLogger.finishLog(volleyError, new StringBuilder("Volley Error Message: "), "MyTag");
                    return;
                }
                return;
            case 3:
                splashActivity.loadingView.setVisibility(View.GONE);
                Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.connection_error_text_internet_message), Toast.LENGTH_LONG).show();
                splashActivity.retryView.setVisibility(View.VISIBLE);
                splashActivity.retryView.setOnClickListener(new ClickDispatcher(this, 10));
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                app.util.ErrorLogger.finishLog(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
                return;
            // The default branch catches every mode besides 0 to 3, so a caller passing 4 or 5
            // gets ClickDispatcher mode 12 either way.
            default:
                splashActivity.loadingView.setVisibility(View.GONE);
                Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.connection_error_text_internet_message), Toast.LENGTH_LONG).show();
                splashActivity.retryView.setVisibility(View.VISIBLE);
                splashActivity.retryView.setOnClickListener(new ClickDispatcher(this, 12));
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                app.util.ErrorLogger.finishLog(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
                return;
        }
    }
}
