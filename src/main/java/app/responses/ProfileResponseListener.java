package app.responses;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import app.content.EditProfileFragment;
import app.content.LoginResponseListener;

/**
 * Answer of the profile update: keeps the entered values as the signed-in user's, then returns to
 * the account menu. The mobile number is stored as typed; the server got the formatted one.
 */
public final class ProfileResponseListener implements Response.Listener<JSONObject> {
    public final int kind;
    public final EditProfileFragment fragment;
    public final String firstName;
    public final String lastName;
    public final String mobile;

    public ProfileResponseListener(EditProfileFragment fragment, String firstName, String lastName, String mobile, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(JSONObject response) {
        EditProfileFragment that = this.fragment;
        try {
            JSONObject dataObject = response.getJSONObject("data");
            Log.d("MyTag", "dataObject: " + dataObject);
            // These values are copied only after "data" parsed. A JSONException leaves the stored
            // user unchanged and stays on the form.
            AppController appController = (AppController) that.getActivity().getApplication();
            appController.userFirstName = this.firstName;
            appController.userLastName = this.lastName;
            appController.userMobile = this.mobile;
            Toast.makeText(that.getActivity(), R.string.account_profile_updated, Toast.LENGTH_LONG).show();
            // Back to the account menu, as after a password change.
            LoginResponseListener.openAccountMenu(that);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(that.getActivity(), "" + response, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        // This runs after both paths, so the submit button and the spinner are reset whether or
        // not the answer parsed.
        that.submitButton.setEnabled(true);
        that.submitButton.setText(R.string.alert_1);
        that.progressBar.setVisibility(View.INVISIBLE);
    }
}
