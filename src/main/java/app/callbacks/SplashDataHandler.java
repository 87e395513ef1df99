/*
 * Parses the JSON responses the splash screen requests and copies the values into fields on the
 * AppController application object and the SplashActivity. The type chosen at construction decides
 * the response shape: app settings, currency, AdMob, user and wallet, or latest version. The
 * settings branch and the version branch move the activity on. They either navigate, hand off to
 * the version check, or show an update dialog whose buttons are DialogClickHandler instances built
 * from this same handler. Parse failures in the settings, user and version branches show a retry
 * view wired through ClickDispatcher.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import api.ApiConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are passed on as the owner of dialog and retry listeners. Those listeners reach the
 * activity through the public activity field.
 */
public final class SplashDataHandler implements Response.Listener<JSONObject> {
    // Selects which API response this instance parses
    public final int type;
    /**
     * Shared with every DialogClickHandler built here. They read downloadUrl from it and call
     * finish or navigateNext on it.
     */
    public final SplashActivity activity;

    public SplashDataHandler(
            SplashActivity activity,
            int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // 0 is settings, 1 is currency, 2 is AdMob and 3 is user plus wallet. Any other value is
        // treated as the version response.
        switch (type) {
            case 0: {
                final SplashActivity activity = this.activity;
                try {

                    // Get App Settings Data From API
                    JSONObject data = response.getJSONObject("data");
                    // Each getString and getJSONObject call throws JSONException when its key is
                    // absent, whether or not the value is kept. So every listed key must be
                    // present, or the branch ends in the retry path instead of navigating.
                    JSONArray settings = data.getJSONArray("settings");

                    // An empty settings array also throws here, so it is handled like a missing
                    // key.
                    JSONObject setting = settings.getJSONObject(0);

                    ((AppController) activity.getApplication()).appName = setting.getString("app_name");
                    ((AppController) activity.getApplication()).appDescription = setting.getString("app_description");
                    ((AppController) activity.getApplication()).website = setting.getString("website_url");
                    setting.getString("installation_url");
                    setting.getString("terms_url");
                    ((AppController) activity.getApplication()).email = setting.getString("email_address");
                    setting.getString("phone1");
                    setting.getString("phone2");
                    setting.getString("address");
                    setting.getString("latitude");
                    setting.getString("longitude");
                    setting.getString("calendar_type");
                    setting.getString("timezone");
                    setting.getString("light_logo_mobile");
                    setting.getString("dark_logo_mobile");
                    setting.getString("breadcrumbs_image");
                    setting.getString("light_ic_launcher");
                    setting.getString("dark_ic_launcher");
                    setting.getString("facebook");
                    setting.getString("instagram");
                    setting.getString("whatsapp");
                    setting.getString("telegram");
                    setting.getString("skype");
                    setting.getString("twitter");
                    setting.getString("linkedin");
                    setting.getString("custom");
                    setting.getString("onesignal_app_id");
                    setting.getString("onesignal_rest_api_key");
                    setting.getString("youtube_api_key");
                    setting.getString("google_map_api_key");
                    ((AppController) activity.getApplication()).pageTerms = setting.getString("page_terms");
                    ((AppController) activity.getApplication()).pagePrivacy = setting.getString("page_privacy");
                    ((AppController) activity.getApplication()).pageAbout = setting.getString("page_about");
                    ((AppController) activity.getApplication()).pageAdvertisement = setting.getString("page_advertisement");
                    ((AppController) activity.getApplication()).maintenanceText = setting.getString("maintenance_text");
                    ((AppController) activity.getApplication()).maintenanceAndroid = setting.getString("maintenance_android");
                    setting.getString("registration");
                    setting.getString("email_verification");
                    setting.getString("mobile_verification");
                    ((AppController) activity.getApplication()).showAdvertising = setting.getString("show_advertising");
                    ((AppController) activity.getApplication()).switchLanguage = setting.getString("switch_language");
                    setting.getString("locale");

                    // The text views are set only after every field above has parsed. A partial
                    // failure therefore leaves them untouched.
                    activity.appNameView.setText(setting.getString("app_name"));
                    activity.descriptionView.setText(setting.getString("app_description"));

                    // With forceUpdate set, control passes to the static checkVersion instead of
                    // navigating. Otherwise the app moves on as soon as settings are stored.
                    if (ApiConstants.forceUpdate){
                        SplashActivity.checkVersion(activity);
                    }else{
                        activity.navigateNext();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(
                            activity.getApplicationContext(),
                            activity.getString(R.string.error_loading_data),
                            Toast.LENGTH_LONG).show();
                    // The retry view is shown and gets a ClickDispatcher built from this handler
                    // with the number 6. The number tells that dispatcher what to retry.
                    activity.retryView.setVisibility(View.VISIBLE);
                    activity.retryView.setOnClickListener(new ClickDispatcher(this, 6));
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }
                return;
            }
            case 1: {
                final SplashActivity activity = this.activity;

                // Get Response Data From Response.Listener
                int jsonStatus = 0;
                // These defaults stand if status is missing and the outer catch runs. They keep
                // the failure path from reading uninitialised values.
                boolean jsonError = true;
                String jsonMessages = null;
                try {
                    // These three keys are read in the outer try. A missing one is only logged,
                    // with no toast and no retry view.
                    jsonStatus = response.getInt("status");
                    jsonError = response.getBoolean("error");
                    jsonMessages = response.getString("messages");

                    // Response Data Parsing
                    try {
                        // Both conditions must hold. For example, status 200 with error true still
                        // shows the server messages in a toast and stores nothing.
                        if (jsonStatus == 200 && !jsonError) {
                            JSONObject data = response.getJSONObject("data");
                            String currencyCode = data.getString("currency_code");
                            data.getString("locale");
                            data.getString("decimals");
                            String prefix = data.getString("prefix");
                            String suffix = data.getString("suffix");
                            data.getString("rate");

                            ((AppController)activity.getApplication()).currencyCode = currencyCode;
                            ((AppController)activity.getApplication()).currencyPrefix = prefix;
                            ((AppController)activity.getApplication()).currencySuffix = suffix;
                        }else {
                            // jsonMessages is shown as it came back, so the toast reads "Error: "
                            // followed by the server text.
                            Toast.makeText(activity.getApplicationContext(), "Error: " + jsonMessages,
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("MyTag", "Parsing error: " + e.getMessage());
                    }
                } catch (JSONException e) {
                    // This branch never navigates or shows retry, whether it succeeds or fails.
                    // The currency fields simply keep their previous values on failure.
                    e.printStackTrace();
                    Log.d("MyTag", "Parsing error: " + e.getMessage());
                }
                return;
            }
            case 2: {
                // Held as a plain Activity because this branch only needs getApplication, not any
                // SplashActivity field.
                final Activity activity = this.activity;
                try {

                    // Get AdMob Settings Data From API
                    JSONObject adMob = response.getJSONObject("data").getJSONArray("adMob").getJSONObject(0);

                    // As in the settings branch, reads whose values are dropped still throw on a
                    // missing key. That skips every assignment after the failing read.
                    adMob.getString("application_id");
                    adMob.getString("app_open_ad_unit_id");
                    adMob.getString("app_open_ad_status");
                    ((AppController) activity.getApplication()).bannerAdUnitId = adMob.getString("banner_ad_unit_id");
                    adMob.getString("banner_ad_size");
                    ((AppController) activity.getApplication()).bannerAdStatus = adMob.getString("banner_ad_status");
                    ((AppController) activity.getApplication()).bannerAdStatus = adMob.getString("banner_ad_status");
                    ((AppController) activity.getApplication()).interstitialAdUnitId = adMob.getString("interstitial_ad_unit_id");
                    adMob.getString("interstitial_ad_clicks");
                    ((AppController) activity.getApplication()).interstitialAdStatus = adMob.getString("interstitial_ad_status");
                } catch (JSONException e) {
                    // A failure here is only logged. The ad fields keep whatever values they had
                    // before.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }
                return;
            }
            case 3: {
                final SplashActivity activity = this.activity;
                try {

                    // Get User And Wallet Data From API
                    JSONObject data = response.getJSONObject("data");
                    JSONObject user = data.getJSONObject("user");
                    // The application object is looked up once and reused for all user fields.
                    // Other branches cast it again on each line instead.
                    AppController application = (AppController) activity.getApplication();
                    application.userId = user.getString("id");
                    application.userEmail = user.getString("email");
                    application.userFirstName = user.getString("first_name");
                    application.userLastName = user.getString("last_name");
                    application.userMobile = user.getString("mobile");
                    application.userImage = user.getString("image");
                    user.getString("onesignal_player_id");
                    application.userRoleId = user.getString("role_id");
                    user.getString("status_id");
                    user.getString("last_login");
                    user.getString("created_at");
                    // The wallet is read after the user. If wallet is missing, the user fields are
                    // already stored on the application and only walletCredit keeps its old value.
                    JSONObject wallet = data.getJSONObject("wallet");
                    wallet.getString("currency_id");
                    wallet.getString("title");
                    // On success this branch stores data and returns without navigating or
                    // changing the view.
                    application.walletCredit = wallet.getString("credit");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(
                            activity.getApplicationContext(),
                            activity.getString(R.string.error_loading_data),
                            Toast.LENGTH_LONG).show();
                    activity.retryView.setVisibility(View.VISIBLE);
                    // The retry listener here is built with 11, the same number the version branch
                    // uses.
                    activity.retryView.setOnClickListener(new ClickDispatcher(this, 11));
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }
                return;
            }
            default: {
                final SplashActivity activity = this.activity;
                try {

                    // Get Latest Version Data From API
                    JSONObject version = response.getJSONObject("data").getJSONObject("version");
                    // These fields are stored on the activity before the comparison.
                    // DialogClickHandler reads downloadUrl from there when the update button is
                    // clicked.
                    activity.updateTitle = version.getString("title");
                    activity.latestVersionCode = version.getString("version_code");
                    version.getString("version_name");
                    activity.upgradeAlarm = version.getString("upgrade_alarm");
                    activity.downloadUrl = version.getString("download_url");
                    version.getString("release_date");

                    // A non-numeric version_code throws NumberFormatException, which takes the
                    // retry path below like a missing key.
                    if (activity.currentVersionCode < Integer.parseInt(activity.latestVersionCode)) {
                        // Only the exact string "1" makes the update mandatory. Any other value,
                        // including "0" or an empty string, gives the optional dialog.
                        if (activity.upgradeAlarm.equals("1")) {
                            // Mandatory update: the negative button closes the app
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                            builder.setTitle(activity.updateTitle);
                            builder.setMessage(activity.getString(R.string.update_available_message));
                            // Positive type 1 opens downloadUrl and finishes the activity.
                            // Negative type 0 only finishes it, so the user cannot continue on an
                            // old version.
                            builder.setPositiveButton(R.string.update_now, new DialogClickHandler(this, 1));
                            DialogClickHandler negativeListener = new DialogClickHandler(this, 0);
                            builder.setNegativeButton(R.string.exit_app, negativeListener);
                            // Back presses and outside taps do not dismiss the dialog, so one of
                            // the two buttons must be clicked to leave it.
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            // Optional update: the negative button continues into the app
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                            builder.setTitle(activity.updateTitle);
                            builder.setMessage(R.string.update_available_message);
                            // Type 3 falls to DialogClickHandler's default branch: open the
                            // download link, then finish. Negative type 2 calls navigateNext.
                            builder.setPositiveButton(R.string.update_now, new DialogClickHandler(this, 3));
                            DialogClickHandler negativeListener = new DialogClickHandler(this, 2);
                            builder.setNegativeButton(R.string.later, negativeListener);
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        // Reached when the current code is equal to or higher than the latest. For
                        // example, current 7 with latest "7" navigates without any dialog, while
                        // current 5 with latest "7" shows one.
                        activity.navigateNext();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(
                            activity.getApplicationContext(),
                            activity.getString(R.string.error_loading_data),
                            Toast.LENGTH_LONG).show();
                    activity.retryView.setVisibility(View.VISIBLE);
                    // NumberFormatException from the version parse lands here as well, so a bad
                    // version_code shows the same toast and retry view as a missing key.
                    activity.retryView.setOnClickListener(new ClickDispatcher(this, 11));
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }
                return;
            }
        }
    }
}
