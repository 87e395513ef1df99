/*
 * Builds the change-password form from the shared form layout: it hides the progress bar, binds
 * the three password fields and the submit button, sends clicks to a ClickDispatcher with code 20
 * and sets the activity title from the arguments.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordFragment extends Fragment {

  /**
   * Public so that response callbacks, such as KindedCallback kind 1, can re-enable submitButton
   * and hide progressBar.
   */
  public ProgressBar progressBar;
  public TextInputEditText oldPasswordInput;
  public TextInputEditText newPasswordInput;
  public TextInputEditText confirmPasswordInput;
  public MaterialButton submitButton;

  public String title;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_form, container, false);

    progressBar = view.findViewById(R.id.formProgressBar);
    // INVISIBLE rather than GONE, so the bar keeps its space in the form.
    progressBar.setVisibility(view.INVISIBLE);

    oldPasswordInput = view.findViewById(R.id.nameInput);
    newPasswordInput = view.findViewById(R.id.phoneInput);
    confirmPasswordInput = view.findViewById(R.id.emailInput);
    submitButton = view.findViewById(R.id.branchesList);
    submitButton.setOnClickListener(new ClickDispatcher(this, 20));

    // Change the title to this page.
    title = getArguments().getString("theTitle");
    getActivity().setTitle(title);

    return view;
  }


}
