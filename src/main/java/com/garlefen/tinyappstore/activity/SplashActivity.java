/*
 * Starts the app. onCreate loads the saved language and text direction into static fields that
 * other screens read, and applies the locale before inflating the layout. It records the installed
 * version code, then queues the settings, currency and AdMob requests, plus the user request when
 * a user id is stored. Each request passes its type number to both SplashDataHandler and
 * SplashErrorListener, so one pair of classes serves all five calls. checkVersion and navigateNext
 * are the next steps after the answers. navigateNext stops at a maintenance dialog or opens
 * MainActivity and closes the splash.
 */
package com.garlefen.tinyappstore.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiConstants;

import app.callbacks.ActionClickListener;
import app.callbacks.SplashDataHandler;
import app.callbacks.SplashErrorListener;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher screen: applies the saved language, sends the settings (0), currency (1), AdMob (2)
 * and user (3, only when signed in) requests; the settings answer moves on, through the version
 * request (4) when ApiConstants.forceUpdate is set.
 */
public class SplashActivity extends AppCompatActivity {
    // The language in use, read by every screen; locale is sent in the request bodies
    public static String language;
    /**
     * Starts equal to language. locale is the value that body() puts into every request.
     */
    public static String locale;
    public static String currentLocale;
    /**
     * direction and textDirection both start from lang_direction, which defaults to "ltr" when
     * unset.
     */
    public static String direction;
    public static String textDirection;

    public TextView appNameView;
    public TextView descriptionView;
    public View loadingView;
    public View retryView;
    public SharedPreferences prefs;
    /**
     * Stays 0 if the package lookup fails.
     */
    public int currentVersionCode;
    public String latestVersionCode;
    public String upgradeAlarm;
    public String updateTitle;
    public String downloadUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        // The chained assignment gives all three fields the same stored value, or the default
        // language when nothing was saved.
        language = locale = currentLocale = prefs.getString("lang_locale", ApiConstants.defaultLanguage);
        direction = textDirection = prefs.getString("lang_direction", "ltr");
        ApiConstants.setLocale(this, new Locale(language));
        setContentView(R.layout.activity_splash);

        appNameView = findViewById(R.id.splash_app_name);
        descriptionView = findViewById(R.id.splash_description);
        loadingView = findViewById(R.id.splash_loading);
        retryView = findViewById(R.id.splash_retry);
        // The retry view starts hidden; nothing in this class shows it again.
        retryView.setVisibility(View.GONE);

        try {
            currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The requests go into the queue one after another without waiting, so their answers can
        // arrive in any order.
        send(ApiConstants.SETTINGS_URL, body(), 0);
        send(ApiConstants.CURRENCY_URL, body(), 1);
        send(ApiConstants.ADMOB_URL, body(), 2);
        // Only a stored user_id adds the user request, so a signed-out start sends three requests.
        String userId = prefs.getString("user_id", null);
        if (userId != null) {
            JSONObject userBody = body();
            try {
                userBody.put("id", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            send(ApiConstants.USER_URL, userBody, 3);
        }
    }

    /** The version check (type 4: the default branches of the splash handlers). */
    public static void checkVersion(SplashActivity activity) {
        JSONObject versionBody = activity.body();
        try {
            // The version request is the common body plus device_type_id 4, sent as type 4.
            versionBody.put("device_type_id", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.send(ApiConstants.VERSION_URL, versionBody, 4);
    }

    /** Opens the main screen, unless the server says the app is under maintenance. */
    public void navigateNext() {
        AppController app = (AppController) getApplication();
        // Maintenance applies only for the string "1". Any other value, null included, goes on to
        // the main screen.
        if ("1".equals(app.maintenanceAndroid)) {
            // The dialog cannot be cancelled, so its Close button, ActionClickListener kind 5, is
            // the only way out, and the main screen is not opened.
            new MaterialAlertDialogBuilder(this)
                    .setMessage(app.maintenanceText)
                    .setCancelable(false)
                    .setPositiveButton(R.string.close, new ActionClickListener(this, 5))
                    .show();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash, so Back from the main screen does not return here.
        finish();
    }

    public JSONObject body() {
        JSONObject body = new JSONObject();
        try {
            body.put("api_id", "1");
            body.put("api_key", "YOUR_API_KEY");
            // locale is read each time body() is called, so every request uses the value set at
            // the top of onCreate.
            body.put("locale", locale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public void send(String url, JSONObject body, int type) {
        // The handler and the error listener get the same activity and type, so the answer and any
        // failure are routed to the same branch.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(url, body,
                new SplashDataHandler(this, type), new SplashErrorListener(this, type)));
    }
}
