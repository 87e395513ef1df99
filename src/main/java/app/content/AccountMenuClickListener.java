/*
 * Handles taps on the account menu entries, and the option index fixed at construction decides
 * what a tap does. Options 0, 5, 6 and 7, and any value outside 0 to 7, open a confirmation
 * dialog. Its positive button gets an ActionClickListener that carries this listener and a code
 * from 6 to 10, and its negative button gets a NoOpClickListener with the same code. Options 1 to
 * 4 replace the main container with a new screen and push that change on the back stack. The
 * owning fragment supplies the dialog context, the localized strings and the fragment manager.
 */
package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.ActionClickListener;
import app.callbacks.NoOpClickListener;

import com.garlefen.tinyappstore.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * One instance serves one menu entry; both fields are final, so an entry's behavior cannot change
 * after the listener is built.
 */
public final class AccountMenuClickListener implements View.OnClickListener {

    /**
     * Gives the activity for dialogs, the localized strings and the fragment manager; because the
     * field is public, each ActionClickListener that receives this listener can also reach this
     * fragment.
     */
    public final AccountMenuFragment fragment;
    /**
     * Chooses the switch branch in onClick: values 0 to 7 each have their own case, and every
     * other value, negative ones included, falls into the default dialog.
     */
    public final int option;

    public AccountMenuClickListener(AccountMenuFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.option) {
            case 0:
                // getActivity() supplies the dialog context; the builder is shown at once and not
                // kept, so each tap builds a new dialog.
                MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(this.fragment.getActivity());
                materialAlertDialogBuilder2.setTitle(R.string.title_confirm_delete_data);
                materialAlertDialogBuilder2.setMessage(R.string.message_confirm_delete_data);
                // The positive button receives this listener as well as code 6, and the negative
                // button receives the same code.
                materialAlertDialogBuilder2.setPositiveButton(R.string.action_delete_data, new ActionClickListener(this, 6));
                materialAlertDialogBuilder2.setNegativeButton(R.string.action_cancel, new NoOpClickListener(6));
                materialAlertDialogBuilder2.show();
                break;
            case 1:
                // Cases 1 and 3 build the same ProfileImageFragment with the same arguments and
                // the same transaction, so both entries lead to the same screen.
                Fragment newFragment1 = new ProfileImageFragment();
                Bundle args1 = new Bundle();
                // The title argument is a localized string read at tap time from the fragment's
                // resources.
                args1.putString("theTitle", this.fragment.getString(R.string.action_search));
                args1.putString("theKeywords", "");
                newFragment1.setArguments(args1);

                // requireFragmentManager throws IllegalStateException when the fragment is not
                // associated with a fragment manager, so a tap after detachment fails here before
                // any transaction is built.
                FragmentManager fragmentManager1 = this.fragment.requireFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                // The call order matters: configure first, then replace the container, then add to
                // the back stack, then commit.
                fragmentTransaction1.setReorderingAllowed(true);
                fragmentTransaction1.replace(R.id.container, newFragment1);
                // With null as the back stack name the entry is unnamed, and Back pops this
                // replace.
                fragmentTransaction1.addToBackStack(null);
                fragmentTransaction1.commit();
                break;
            case 2:
                Fragment newFragment = new EditProfileFragment();
                Bundle args = new Bundle();
                args.putString("theTitle", this.fragment.getString(R.string.title_categories));
                args.putString("theKeywords", "");
                newFragment.setArguments(args);

                FragmentManager fragmentManager = this.fragment.requireFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setReorderingAllowed(true);
                fragmentTransaction.replace(R.id.container, newFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case 3:
                Fragment newFragment3 = new ProfileImageFragment();
                Bundle args3 = new Bundle();
                args3.putString("theTitle", this.fragment.getString(R.string.action_search));
                args3.putString("theKeywords", "");
                newFragment3.setArguments(args3);

                FragmentManager fragmentManager3 = this.fragment.requireFragmentManager();
                FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
                fragmentTransaction3.setReorderingAllowed(true);
                fragmentTransaction3.replace(R.id.container, newFragment3);
                fragmentTransaction3.addToBackStack(null);
                fragmentTransaction3.commit();
                break;
            case 4:
                // Opens the about screen with the same replace, back stack and commit sequence as
                // options 1 to 3.
                Fragment newFragment4 = new AboutFragment();
                Bundle args4 = new Bundle();
                args4.putString("theTitle", this.fragment.getString(R.string.activity_about_title));
                args4.putString("theKeywords", "");
                newFragment4.setArguments(args4);

                FragmentManager fragmentManager4 = this.fragment.requireFragmentManager();
                FragmentTransaction fragmentTransaction4 = fragmentManager4.beginTransaction();
                fragmentTransaction4.setReorderingAllowed(true);
                fragmentTransaction4.replace(R.id.container, newFragment4);
                fragmentTransaction4.addToBackStack(null);
                fragmentTransaction4.commit();
                break;
            case 5:
                // Options 5, 6 and 7 differ only in their strings and in codes 7, 8 and 9, and
                // each uses yes/no buttons instead of the delete/cancel pair of option 0.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this.fragment.getActivity());
                materialAlertDialogBuilder.setTitle(R.string.title_clear_all_data);
                materialAlertDialogBuilder.setMessage(R.string.message_clear_all_data);
                materialAlertDialogBuilder.setPositiveButton(R.string.action_yes, new ActionClickListener(this, 7));
                materialAlertDialogBuilder.setNegativeButton(R.string.action_no, new NoOpClickListener(7));
                materialAlertDialogBuilder.show();
                break;
            case 6:
                MaterialAlertDialogBuilder materialAlertDialogBuilder1 = new MaterialAlertDialogBuilder(this.fragment.getActivity());
                materialAlertDialogBuilder1.setTitle(R.string.title_bookmarks_options);
                materialAlertDialogBuilder1.setMessage(R.string.message_bookmarks_options);
                materialAlertDialogBuilder1.setPositiveButton(R.string.action_yes, new ActionClickListener(this, 8));
                materialAlertDialogBuilder1.setNegativeButton(R.string.action_no, new NoOpClickListener(8));
                materialAlertDialogBuilder1.show();
                break;
            case 7:
                MaterialAlertDialogBuilder materialAlertDialogBuilder3 = new MaterialAlertDialogBuilder(this.fragment.getActivity());
                materialAlertDialogBuilder3.setTitle(R.string.title_contact_failed);
                materialAlertDialogBuilder3.setMessage(R.string.message_contact_failed);
                materialAlertDialogBuilder3.setPositiveButton(R.string.action_yes, new ActionClickListener(this, 9));
                materialAlertDialogBuilder3.setNegativeButton(R.string.action_no, new NoOpClickListener(9));
                materialAlertDialogBuilder3.show();
                break;
            default:
                // Reached for any option outside 0 to 7; this dialog uses code 10 with delete and
                // cancel buttons.
                MaterialAlertDialogBuilder materialAlertDialogBuilder4 = new MaterialAlertDialogBuilder(this.fragment.getActivity());
                materialAlertDialogBuilder4.setTitle(R.string.title_delete_data_failed);
                materialAlertDialogBuilder4.setMessage(R.string.message_delete_data_failed);
                materialAlertDialogBuilder4.setPositiveButton(R.string.action_delete, new ActionClickListener(this, 10));
                materialAlertDialogBuilder4.setNegativeButton(R.string.action_cancel, new NoOpClickListener(10));
                materialAlertDialogBuilder4.show();
                break;
        }
    }
}
