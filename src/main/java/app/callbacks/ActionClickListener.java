/*
 * Turns a dialog button or list-item click into one of fifteen numbered actions, 0 to 14, or a
 * fallback, chosen by the mode given at construction. Each mode casts target to its own type, so a
 * caller must pair each mode with the matching object or onClick throws ClassCastException. The
 * actions open system settings or a web page, close activities or the whole process, queue a user
 * request through the app's Volley queue, and save layout or text-size choices to the USER_SHARED
 * preferences.
 */
package app.callbacks;

import api.ApiConstants;
import app.content.AccountMenuClickListener;
import app.content.AccountMenuFragment;
import app.content.SettingsDialogListener;
import app.content.SettingsFragment;
import app.listeners.RequestCallback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.FileDetailsActivity;
import com.garlefen.tinyappstore.activity.MainActivity;
import com.garlefen.tinyappstore.activity.ReportAbuseActivity;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import i2.D_2;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch in onClick; 0 to 14 have their own case and every other value takes the
     * default branch.
     */
    public final int mode;
    /**
     * The object acted on; its expected type depends on mode, e.g. FileDetailsActivity for 1 or
     * AtomicInteger for 13.
     */
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * i is the dialog's button constant or chosen item index; only modes 11, 12 and 13 read it.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        Object obj = this.target;
        switch (this.mode) {
            // Mode 0 expects a FileDetailsResponseListener and opens the reviews screen of its
            // activity.
            case 0:
                ((FileDetailsResponseListener) obj).activity.openReviews();
                return;
            case 1:
                FileDetailsActivity fileDetailsActivity = (FileDetailsActivity) obj;
                // From Android 8.0 (API 26) installing from unknown sources is granted per app, so
                // that screen opens; older releases keep the switch in the security settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    fileDetailsActivity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES"));
                    return;
                } else {
                    fileDetailsActivity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                    return;
                }
            case 2:
                MainActivity mainActivity = (MainActivity) obj;
                // finishAffinity closes the task's activities first, then System.exit(0) ends the
                // process itself.
                mainActivity.finishAffinity();
                System.exit(0);
                return;
            // Mode 3 is the one the comment-sent dialog in PostDetailsResponseListener attaches to
            // its positive button.
            case 3:
                ((PostDetailsResponseListener) obj).activity.openComments();
                return;
            // The target here is a RequestCallback, and its own target field must hold the
            // ReportAbuseActivity being closed.
            case 4:
                ((ReportAbuseActivity) ((RequestCallback) obj).target).finish();
                return;
            case 5:
                ((SplashActivity) obj).finish();
                return;
            case 6:
                AccountMenuClickListener menuItemClickListener = (AccountMenuClickListener) obj;
                AccountMenuFragment homeFragment = menuItemClickListener.fragment;
                // commit writes synchronously, so the cleared preferences reach storage before
                // System.exit(0) below ends the process.
                homeFragment.prefs.edit().clear().commit();
                homeFragment.getActivity().finishAffinity();
                System.exit(0);
                return;
            // Modes 7, 8 and 9 run the same steps: start a VIEW intent for ApiConstants.webUrl
            // from the account menu fragment.
            case 7:
                AccountMenuClickListener menuItemClickListener2 = (AccountMenuClickListener) obj;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(ApiConstants.webUrl));
                menuItemClickListener2.fragment.startActivity(intent);
                return;
            case 8:
                AccountMenuClickListener menuItemClickListener3 = (AccountMenuClickListener) obj;
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(ApiConstants.webUrl));
                menuItemClickListener3.fragment.startActivity(intent2);
                return;
            case 9:
                AccountMenuClickListener menuItemClickListener4 = (AccountMenuClickListener) obj;
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(ApiConstants.webUrl));
                menuItemClickListener4.fragment.startActivity(intent3);
                return;
            case 10:
                AccountMenuFragment homeFragment2 = ((AccountMenuClickListener) obj).fragment;
                // params comes from ErrorLogger.newJsonBody, and the three fields below are added
                // to it.
                JSONObject params = app.util.ErrorLogger.newJsonBody(homeFragment2.loadingBar, 0);
                String userId = ((AppController) homeFragment2.getActivity().getApplication()).userId;
                // A JSONException here is only printed; the request is still sent with whatever
                // fields were set.
                try {
                    params.put("api_id", "YOUR_API_ID");
                    params.put("api_key", "YOUR_API_KEY");
                    params.put("id", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Successful replies go to RequestCallback mode 22 and errors to mode 28, both
                // bound to the same fragment.
                JsonObjectRequest request = new JsonObjectRequest(ApiConstants.userActionUrl, params, new RequestCallback(homeFragment2, 22), new RequestCallback(homeFragment2, 28));
                // Each attempt may wait 40000 ms, with Volley's default retry count and backoff
                // multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(request);
                return;
            case 11:
                SettingsDialogListener settingsDialogListener = (SettingsDialogListener) obj;
                SettingsFragment settingsFragment = (SettingsFragment) settingsDialogListener.source;
                // i indexes the option array held in the listener's argument; an index past its
                // end throws ArrayIndexOutOfBoundsException.
                settingsFragment.subtitle = ((String[]) settingsDialogListener.argument)[i];
                // Example: picking option 1 stores rv_type rv_post_big_image_card, shows option
                // 1's label and sets layoutTypeIndex to 0; option 2 stores the small card with
                // index 1. A label matching neither still changes subtitle but writes no
                // preferences.
                if (settingsFragment.subtitle.equals(settingsFragment.getString(R.string.settings_layout_option_1))) {
                    SharedPreferences.Editor editorEdit = settingsFragment.getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
                    editorEdit.putString("rv_type", "rv_post_big_image_card");
                    editorEdit.putString("rv_type_title", settingsFragment.getString(R.string.settings_layout_option_1));
                    editorEdit.commit();
                    settingsFragment.layoutTypeValue.setText(settingsFragment.getString(R.string.settings_layout_option_1));
                    settingsFragment.layoutTypeIndex = 0;
                }
                if (settingsFragment.subtitle.equals(settingsFragment.getString(R.string.settings_layout_option_2))) {
                    SharedPreferences.Editor editorEdit2 = settingsFragment.getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
                    editorEdit2.putString("rv_type", "rv_post_small_image_card");
                    editorEdit2.putString("rv_type_title", settingsFragment.getString(R.string.settings_layout_option_2));
                    editorEdit2.commit();
                    settingsFragment.layoutTypeValue.setText(settingsFragment.getString(R.string.settings_layout_option_2));
                    settingsFragment.layoutTypeIndex = 1;
                    return;
                }
                return;
            case 12:
                SettingsDialogListener settingsDialogListener2 = (SettingsDialogListener) obj;
                SettingsFragment settingsFragment2 = (SettingsFragment) settingsDialogListener2.source;
                settingsFragment2.subtitle = ((String[]) settingsDialogListener2.argument)[i];
                // One editor serves all three branches, and each branch commits its own writes.
                SharedPreferences.Editor editorEdit3 = settingsFragment2.getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
                // Sizes are stored as strings: size 1 gives "15", medium "16" and size 3 "18",
                // with textSizeIndex 0, 1 or 2.
                if (settingsFragment2.subtitle.equals(settingsFragment2.getString(R.string.settings_text_size_1))) {
                    editorEdit3.putString("text_size_title", settingsFragment2.getString(R.string.settings_text_size_1));
                    editorEdit3.putString("text_size", String.valueOf(15));
                    editorEdit3.commit();
                    settingsFragment2.textSizeValue.setText(settingsFragment2.getString(R.string.settings_text_size_1));
                    settingsFragment2.textSizeIndex = 0;
                }
                if (settingsFragment2.subtitle.equals(settingsFragment2.getString(R.string.settings_text_medium))) {
                    editorEdit3.putString("text_size_title", settingsFragment2.getString(R.string.settings_text_medium));
                    editorEdit3.putString("text_size", String.valueOf(16));
                    editorEdit3.commit();
                    settingsFragment2.textSizeValue.setText(settingsFragment2.getString(R.string.settings_text_medium));
                    settingsFragment2.textSizeIndex = 1;
                }
                if (settingsFragment2.subtitle.equals(settingsFragment2.getString(R.string.settings_text_size_3))) {
                    editorEdit3.putString("text_size_title", settingsFragment2.getString(R.string.settings_text_size_3));
                    editorEdit3.putString("text_size", String.valueOf(18));
                    editorEdit3.commit();
                    settingsFragment2.textSizeValue.setText(settingsFragment2.getString(R.string.settings_text_size_3));
                    settingsFragment2.textSizeIndex = 2;
                    return;
                }
                return;
            // Stores the clicked index or button constant, for example 2 for the third list item,
            // in the shared AtomicInteger.
            case 13:
                ((AtomicInteger) obj).set(i);
                return;
            case 14:
                ((i2.g) obj).b();
                return;
            default:
                // Modes outside 0 to 14 treat target as a Context and pass it with a fixed Uri to
                // D_2.q.
                D_2 adUtils = e2.i_2.B.c;
                D_2.q((Context) obj, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
