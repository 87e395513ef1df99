/*
 * Handles the two clicks on the signup screen, chosen by the action code fixed at construction.
 * Code 0 pushes LoginFragment onto the back stack. Any other code validates the form fields read
 * from SignupFragment and, if all checks pass, locks the button, shows the progress bar and posts
 * the signup JSON request. The response and error go to MultiTypeHandler and KindedCallback, both
 * bound to the same fragment while the form is still in its locked state.
 */
package app.content;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConstants;

public final class SignupClickListener implements View.OnClickListener {
    public final int action;
    public final SignupFragment fragment;

    public SignupClickListener(SignupFragment signupFragment, int action) {
        this.action = action;
        this.fragment = signupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The title becomes the terms_of_service string and is passed, together with an
                // empty keyword, as the new fragment's arguments.
                Fragment contentFragment = new LoginFragment();
                SignupFragment signupFragment = this.fragment;
                signupFragment.title = "" + signupFragment.getString(R.string.terms_of_service);
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", signupFragment.title);
                bundle.putString("theKeywords", "");
                contentFragment.setArguments(bundle);
                FragmentManager fragmentManager = signupFragment.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.replace(R.id.container, contentFragment);
                // Back returns to the signup form.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            default:
                SignupFragment form = this.fragment;
                // Values are taken as typed, not trimmed, so a field holding only spaces passes
                // its empty check.
                String firstName = form.firstNameInput.getText().toString();
                String lastName = form.lastNameInput.getText().toString();
                String email = form.emailInput.getText().toString();
                String password = form.passwordInput.getText().toString();
                // Checks run in a fixed order, and the first failure shows its toast and returns.
                // For example, a valid email with password "abc12" stops at the length check,
                // since 5 < 6.
                if (firstName.equals("")) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_please_enter_first_name), Toast.LENGTH_SHORT).show();
                    return;
                } else if (lastName.equals("")) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_please_enter_last_name), Toast.LENGTH_SHORT).show();
                    return;
                } else if (email.equals("")) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_please_enter_email), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ApiConstants.isValidEmail(email)) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_please_enter_valid_email), Toast.LENGTH_SHORT).show();
                    return;
                } else if (password.equals("")) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_please_enter_password), Toast.LENGTH_SHORT).show();
                    return;
                } else if (password.length() < 6) {
                    Toast.makeText(form.getActivity(), form.getString(R.string.error_password_length), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!form.termsCheckBox.isChecked()) {
                    Toast.makeText(form.getActivity(), R.string.error_terms, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) form.getActivity().getSystemService("input_method");
                    // Hides the keyboard only while it is accepting text, and only then is the
                    // focused view's window token requested.
                    if (inputMethodManager.isAcceptingText()) {
                        inputMethodManager.hideSoftInputFromWindow(form.getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    // Disabled with a wait label so that repeated taps cannot send duplicate
                    // signups while the request runs.
                    form.signUpButton.setEnabled(false);
                    form.signUpButton.setText(R.string.please_wait);
                    form.progressBar.setVisibility(View.VISIBLE);
                    // Written to the fragment as "1" when the newsletter box is checked and "0"
                    // otherwise, then sent as subscribe_to_newsletter.
                    form.newsletterFlag = "0";
                    if (form.newsletterCheckBox.isChecked()) {
                        form.newsletterFlag = "1";
                    }
                    String subscribeFlag = form.newsletterFlag;
                    JSONObject body = new JSONObject();
                    try {
                        body.put("api_id", "YOUR_API_ID");
                        body.put("api_key", "YOUR_API_KEY");
                        body.put("first_name", firstName);
                        body.put("last_name", lastName);
                        body.put("email", email);
                        body.put("password", password);
                        body.put("subscribe_to_newsletter", subscribeFlag);
                        body.put("locale", SplashActivity.locale);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The form and the codes 1 and 8 are handed to these handlers, which receive
                    // the server's reply or the Volley error.
                    MultiTypeHandler signupResponseListener = new MultiTypeHandler(form, 1);
                    KindedCallback signupErrorListener = new KindedCallback(form, 8);
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.signupUrl, body, signupResponseListener, signupErrorListener);
                    // Allows 60000 ms per attempt, with Volley's default retry count and backoff
                    // multiplier.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(jsonObjectRequest);
                    return;
                }
        }
    }
}
