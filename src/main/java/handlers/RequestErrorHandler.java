/*
 * Volley error callback shared by several screens; after logging through ErrorLogger under MyTag,
 * kind picks what to reset. Kind 24 swaps the category list for a MessageFragment built from a
 * Bundle, and any other kind falls to the default branch, where the runtime type of target chooses
 * between the report-abuse form and the profile image fragment.
 */
package handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.ReportAbuseActivity;

import app.content.CategoryListFragment;
import app.content.MessageFragment;
import app.content.ProfileImageFragment;
import app.util.ErrorLogger;

/**
 * Volley error listener; kind selects the screen it resets: 24 the post category list (shows the
 * no-connection message), 26 the profile image upload or the report-abuse form.
 */
public final class RequestErrorHandler implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public RequestErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorLogger.finishLog(error, ErrorLogger.beginLog("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
        // Only 24 has its own case; every other value, not just 26, goes to default.
        switch (kind) {
            case 24: {
                // The cast needs target to be a CategoryListFragment; requireActivity throws
                // IllegalStateException if the fragment is no longer attached when the error
                // arrives.
                CategoryListFragment that = (CategoryListFragment) target;
                that.progressBar.setVisibility(View.INVISIBLE);
                Fragment fragment = new MessageFragment();
                Bundle bundle = new Bundle();
                // The message screen gets the list's title under theTitle, plus an image name and
                // three texts taken from resources.
                bundle.putString("theTitle", that.title);
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", that.getString(R.string.error_message_title));
                bundle.putString("messageDescription", that.getString(R.string.error_message_description));
                bundle.putString("messageButton", that.getString(R.string.error_message_button));
                fragment.setArguments(bundle);
                that.requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment).commit();
            } break;
            default: {
                // Kind 26 serves two screens; the target's type tells them apart.
                if (target instanceof ReportAbuseActivity) {
                    ReportAbuseActivity that = (ReportAbuseActivity) target;
                    that.submitButton.setEnabled(true);
                    that.submitButton.setText(R.string.report_abuse_send);
                    that.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    // Anything that is not a ReportAbuseActivity is cast to ProfileImageFragment,
                    // so a target of a third type throws ClassCastException here.
                    ProfileImageFragment that = (ProfileImageFragment) target;
                    that.uploadButton.setEnabled(true);
                    that.uploadButton.setText(R.string.alert_1);
                    that.progressBar.setVisibility(View.INVISIBLE);
                }
            } break;
        }
    }
}
