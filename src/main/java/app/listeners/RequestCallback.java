/*
 * Serves as both Volley listeners for several requests, with kind fixed at construction.
 * onResponse has a branch for kind 19 and sends every other kind to the account-menu branch.
 * onErrorResponse first logs the error through ErrorLogger for every kind, then has a branch for
 * 25 and sends every other kind to the account-menu branch. Each branch hides its screen's
 * progress indicator and, where the screen has a submit button, re-enables it, whether or not the
 * answer parsed. Pairing a kind with a target of another type throws ClassCastException at the
 * cast.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.ReportAbuseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ActionClickListener;
import app.content.AccountMenuFragment;
import app.content.ChangePasswordFragment;
import app.util.ErrorLogger;

/**
 * Response and error listener in one class; kind selects the branch and fixes the type target is
 * cast to: 19 the report-abuse answer, 22 the account action answer, 25 the password form error,
 * 28 the account action error.
 */
public final class RequestCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int kind;
    public final Object target;

    public RequestCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        // An answer counts as accepted only when it has a "data" object. Its content is only
        // logged.
        switch (kind) {
            case 19: {
                ReportAbuseActivity that = (ReportAbuseActivity) target;
                try {
                    JSONObject dataObject = response.getJSONObject("data");
                    Log.d("MyTag", "dataObject: " + dataObject);
                    // The reason field is cleared only on success. After a failed parse the typed
                    // text stays, ready for another try.
                    that.reasonInput.setText("");
                    // The dialog's button finishes the report screen (ActionClickListener 4 reads
                    // the activity back from this callback).
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(that);
                    builder.setTitle(R.string.menu_report_abuse);
                    builder.setMessage(R.string.account_report_sent);
                    // The dialog cannot be cancelled, so only its positive button dismisses it.
                    builder.setCancelable(false);
                    // ActionClickListener receives this callback rather than the activity, which
                    // is why target is a public field.
                    builder.setPositiveButton(R.string.ok, new ActionClickListener(this, 4));
                    builder.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // With no "data" object, the whole raw answer is shown to the user.
                    Toast.makeText(that, "" + response, Toast.LENGTH_LONG).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + response);
                }
                // This runs after both the success path and the catch, so the form can always be
                // used again.
                that.submitButton.setEnabled(true);
                that.submitButton.setText(R.string.report_abuse_send);
                that.progressBar.setVisibility(View.INVISIBLE);
            } break;
            // This default branch covers kind 22 and also any other kind apart from 19.
            default: {
                AccountMenuFragment that = (AccountMenuFragment) target;
                try {
                    JSONObject dataObject = response.getJSONObject("data");
                    Log.d("MyTag", "dataObject: " + dataObject);
                    Toast.makeText(that.getActivity(), R.string.account_request_sent, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(that.getActivity(), "" + response, Toast.LENGTH_LONG).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + response);
                }
                that.loadingBar.setVisibility(View.INVISIBLE);
            } break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This logging runs before the switch, so it happens for every kind, including those that
        // only hide a bar.
        ErrorLogger.finishLog(error, ErrorLogger.beginLog("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
        switch (kind) {
            case 25: {
                ChangePasswordFragment that = (ChangePasswordFragment) target;
                // The form's button is restored, so the user can submit again after a network or
                // server error.
                that.submitButton.setEnabled(true);
                that.submitButton.setText(R.string.menu_submission_form_button);
                that.progressBar.setVisibility(View.INVISIBLE);
            } break;
            default: {
                AccountMenuFragment that = (AccountMenuFragment) target;
                // On an account action error, only the loading bar is hidden here, with no toast.
                that.loadingBar.setVisibility(View.INVISIBLE);
            } break;
        }
    }
}
