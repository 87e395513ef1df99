/*
 * Handles both clicks of the sign-in form, with the action fixed when the listener is built. To
 * sign in, it checks empty email, then email format, then empty password, and stops at the first
 * failure with a short toast. It then hides the keyboard, locks the button and posts the
 * credentials to the login endpoint. LoginResponseListener receives the answer and re-enables the
 * button. Errors go to KindedCallback kind 6.
 */
package app.content;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConstants;

/**
 * Clicks of the sign-in screen: action 0 opens the sign-up form, any other value validates the
 * form and sends it to the login endpoint.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment form = this.fragment;
        // Any action other than 0, not only 1, takes the sign-in branch.
        switch (this.action) {
            case 0:
                SignupFragment signupFragment = new SignupFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", form.getString(R.string.sign_up));
                bundle.putString("theKeywords", "");
                signupFragment.setArguments(bundle);
                // On the back stack, so Back returns to the sign-in form.
                form.getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, signupFragment).addToBackStack(null).commit();
                return;
            default:
                // The fields are read at every click, so edits made after a failed check count on
                // the next tap.
                String email = form.emailInput.getText().toString();
                String password = form.passwordInput.getText().toString();
                // Emptiness is checked before format, so an empty field gets its own message and
                // does not fall through to the invalid-email one.
                if (email.equals("")) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_please_enter_email), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ApiConstants.isValidEmail(email)) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_please_enter_valid_email), Toast.LENGTH_SHORT).show();
                    return;
                } else if (password.equals("")) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_please_enter_password), Toast.LENGTH_SHORT).show();
                    return;
                }
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The focus check is
                // needed because getCurrentFocus can return null, and getWindowToken would then
                // throw.
                InputMethodManager inputMethodManager = (InputMethodManager) form.getActivity().getSystemService("input_method");
                if (inputMethodManager.isAcceptingText() && form.getActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(form.getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                // The button is disabled before the request is queued, so further taps cannot send
                // a second login while this one is pending.
                form.signInButton.setEnabled(false);
                form.signInButton.setText(R.string.please_wait);
                form.progressBar.setVisibility(View.VISIBLE);
                JSONObject body = new JSONObject();
                try {
                    body.put("api_id", "YOUR_API_ID");
                    body.put("api_key", "YOUR_API_KEY");
                    // Email and password are sent exactly as typed, with no trimming.
                    body.put("email", email);
                    body.put("password", password);
                    body.put("locale", SplashActivity.locale);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.LOGIN_URL, body, new LoginResponseListener(form), new KindedCallback(form, 6));
                AppController.getInstance().addToRequestQueue(jsonObjectRequest);
                return;
        }
    }
}
