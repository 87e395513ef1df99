/*
 * Shows the signed-in user's first name, last name and mobile, taken from AppController, in
 * editable fields. The save button's click gets this fragment, whose public fields expose the
 * inputs and the progress bar. Views must be looked up before the AppController values are written
 * into them.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Profile editor of the signed-in user: first name, last name and mobile, filled in from the
 * AppController user fields. ClickDispatcher kind 21 sends them.
 */
public class EditProfileFragment extends Fragment {
    public String title;
    public TextInputEditText firstName;
    public TextInputEditText lastName;
    public TextInputEditText mobile;
    public MaterialButton submitButton;
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view below is looked up in this layout, so it has to contain those ids; a missing
        // one leaves a null field and the next call on it throws.
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        getActivity().getWindow().setSoftInputMode(32);
        // Needs arguments holding "theTitle", as AboutFragment does.
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        this.progressBar = view.findViewById(R.id.progressbar_profile);
        // INVISIBLE keeps the bar's space, so the form does not shift when it is shown.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.firstName = view.findViewById(R.id.edt_profile_first_name);
        this.lastName = view.findViewById(R.id.edt_profile_last_name);
        this.mobile = view.findViewById(R.id.edt_profile_mobile);
        this.submitButton = view.findViewById(R.id.btn_save_profile);
        AppController appController = (AppController) getActivity().getApplication();
        // A null user field shows as empty text.
        this.firstName.setText(appController.userFirstName);
        this.lastName.setText(appController.userLastName);
        this.mobile.setText(appController.userMobile);
        // The dispatcher receives the fragment itself, so the inputs and progress bar are reached
        // through its fields.
        this.submitButton.setOnClickListener(new ClickDispatcher(this, 21));
        return view;
    }
}
