package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlefen.tinyappstore.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Sign-in screen: email and password are sent to the login endpoint; the listeners read and
 * write these public fields. Its error listener is KindedCallback kind 6.
 */
public class LoginFragment extends Fragment {
    public String title;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    public TextView signUpLink;
    public MaterialButton signInButton;
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view looked up below must exist in fragment_content. A missing id gives null,
        // which fails at the first call on that view.
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        // Mode 32 (adjustPan) keeps the button reachable while the keyboard is open.
        getActivity().getWindow().setSoftInputMode(32);
        // The arguments must be set, or getArguments() returns null and this line throws.
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        this.emailInput = view.findViewById(R.id.edt_sign_in_email);
        this.passwordInput = view.findViewById(R.id.edt_sign_in_password);
        this.signUpLink = view.findViewById(R.id.tv_sign_up);
        this.signInButton = view.findViewById(R.id.btn_sign_in);
        this.progressBar = view.findViewById(R.id.progressbar_sign_in);
        // The bar starts hidden but keeps its layout space, and is shown only while a sign-in
        // request is pending.
        this.progressBar.setVisibility(View.INVISIBLE);
        // Action 0 opens the sign-up form, action 1 signs in.
        this.signUpLink.setOnClickListener(new LoginClickListener(this, 0));
        this.signInButton.setOnClickListener(new LoginClickListener(this, 1));
        return view;
    }
}
