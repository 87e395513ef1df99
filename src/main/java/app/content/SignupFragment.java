/*
 * Sets up the signup form. It binds the name, email and password fields, the newsletter and terms
 * check boxes, the submit button and a progress bar, then attaches SignupClickListener to the
 * terms link with code 0 and to the button with code 1. The click listener reads these public
 * fields directly and changes the button, progress bar and newsletterFlag during submission.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.garlefen.tinyappstore.R;

public class SignupFragment extends Fragment {
    public TextView policyLink;
    public String title;

    public ProgressBar progressBar;

    public TextInputEditText emailInput;

    public TextInputEditText passwordInput;

    public TextInputEditText firstNameInput;

    public TextInputEditText lastNameInput;

    public MaterialCheckBox newsletterCheckBox;

    public MaterialCheckBox termsCheckBox;

    public MaterialButton signUpButton;

    /**
     * Holds "1" or "0", set by SignupClickListener from the newsletter box just before a signup
     * request.
     */
    public String newsletterFlag;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        // 32 is SOFT_INPUT_ADJUST_PAN, so the window pans to keep the focused input visible when
        // the keyboard opens.
        getActivity().getWindow().setSoftInputMode(32);
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        this.policyLink = (TextView) view.findViewById(R.id.tv_terms);
        this.firstNameInput = (TextInputEditText) view.findViewById(R.id.edt_first_name);
        this.lastNameInput = (TextInputEditText) view.findViewById(R.id.edt_last_name);
        this.emailInput = (TextInputEditText) view.findViewById(R.id.edt_email);
        this.passwordInput = (TextInputEditText) view.findViewById(R.id.edt_password);
        this.newsletterCheckBox = (MaterialCheckBox) view.findViewById(R.id.cb_newsletter);
        this.termsCheckBox = (MaterialCheckBox) view.findViewById(R.id.cb_terms);
        this.signUpButton = (MaterialButton) view.findViewById(R.id.btn_signup);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar_signup);
        // Starts hidden; the submit handler makes it visible when a request is sent.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.policyLink.setOnClickListener(new SignupClickListener(this, 0));
        // Code 1 falls into the listener's default branch, which validates and submits.
        this.signUpButton.setOnClickListener(new SignupClickListener(this, 1));
        return view;
    }
}
