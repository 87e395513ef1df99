package com.garlefen.tinyappstore.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garlefen.tinyappstore.R;

import java.util.Calendar;

/**
 * The application object: holds the one Volley request queue and the values the splash
 * requests store for the rest of the app (settings, currency, AdMob, the signed-in user).
 * A value is null until its response has arrived.
 */
public class AppController extends Application {

    /**
     * This is set in onCreate; getInstance returns null before the application is created.
     */
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    // Settings (SplashDataHandler case 0)
    public String appName;
    public String appDescription;
    public String website;
    public String email;
    public String pageTerms;
    public String pagePrivacy;
    public String pageAbout;
    public String pageAdvertisement;
    public String maintenanceText;
    public String maintenanceAndroid;
    // "1" shows the app's own related ads on the details screen
    public String showAdvertising;
    // "1" shows the language row in the settings
    public String switchLanguage;

    // Currency (case 1)
    public String currencyCode;
    public String currencyPrefix;
    public String currencySuffix;

    // AdMob (case 2)
    public String bannerAdUnitId;
    public String bannerAdStatus;
    public String interstitialAdUnitId;
    public String interstitialAdStatus;

    // Signed-in user and wallet (case 3, or the sign-in screen); userId null = guest
    public String userId;
    public String userEmail;
    public String userFirstName;
    public String userLastName;
    public String userMobile;
    public String userImage;
    // Membership level: below 10 base, 10 premium, 11 agent
    public String userRoleId;
    public String walletCredit;
    // No answer carries a country, so it stays null
    public String country;

    // About texts of the settings screen
    public String version;
    public String copyright;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // version is "" rather than null when the lookup fails or versionName is missing.
        version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The year comes from the device clock at process start and is not refreshed while the
        // process lives.
        copyright = "\u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " " + getString(R.string.app_name);
    }

    public RequestQueue getRequestQueue() {
        // The queue is created once, on first use. It is built on the application context, so it
        // holds no activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * The method is generic, so requests of any response type share the one queue.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
