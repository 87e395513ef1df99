/*
 * Sets up a search form screen. It sets the activity title from the arguments, binds the keyword
 * field, two radio options, a progress bar and a submit button, and routes submit clicks to
 * ClickDispatcher with action code 23.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class SearchFormFragment extends Fragment {
    public TextInputEditText keywordInput;
    public RadioButton appsOption;
    public RadioButton gamesOption;
    public String typeId;
    public String title;

    public ProgressBar progressBar;

    public MaterialButton submitButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // 32 is SOFT_INPUT_ADJUST_PAN, so when the keyboard opens the window pans to keep the
        // focused field visible instead of resizing.
        getActivity().getWindow().setSoftInputMode(32);
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        getArguments().getString("theFileType");
        getArguments().getString("theURL");
        this.keywordInput = (TextInputEditText) view.findViewById(R.id.edt_feedback);
        this.submitButton = (MaterialButton) view.findViewById(R.id.btn_submit_feedback);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar_sp);
        // Starts hidden, so no spinner shows on an idle form.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.appsOption = (RadioButton) view.findViewById(R.id.rb_option_a);
        this.gamesOption = (RadioButton) view.findViewById(R.id.rb_option_b);
        // All views are bound before the listener is attached, so the fields are already set
        // whenever a click reaches ClickDispatcher.
        this.submitButton.setOnClickListener(new ClickDispatcher(this, 23));
        return view;
    }
}
