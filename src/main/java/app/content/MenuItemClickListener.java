package app.content;

import android.os.Bundle;
import android.view.View;


import com.garlefen.tinyappstore.R;

import app.callbacks.ActionClickListener;
import app.callbacks.NoOpClickListener;
import dialog.AlertDialogBuilder;

/**
 * Click handler for menu entries; option picks the dialog or screen, and options 1 and 3 both open
 * search.
 */
public final class MenuItemClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final int option;

    public MenuItemClickListener(HomeFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.option) {
            case 0:
                // The ActionClickListener code 6 links the positive button to this option's
                // action; cancelling does nothing.
                AlertDialogBuilder materialAlertDialogBuilder2 = new AlertDialogBuilder(this.fragment.g());
                materialAlertDialogBuilder2.setTitle(R.string.title_confirm_delete_data);
                materialAlertDialogBuilder2.setMessage(R.string.message_confirm_delete_data);
                materialAlertDialogBuilder2.setPositiveButton(R.string.action_delete_data, new ActionClickListener(this, 6));
                materialAlertDialogBuilder2.setNegativeButton(R.string.action_cancel, new NoOpClickListener(6));
                materialAlertDialogBuilder2.show();
                break;
            case 1:
                Fragment newFragment1 = new SearchFragment();
                Bundle args1 = new Bundle();
                args1.putString("theTitle", this.fragment.l(R.string.action_search));
                // An empty keyword string starts the search screen with no query.
                args1.putString("theKeywords", "");
                newFragment1.I(args1);

                FragmentManager fragmentManager1 = this.fragment.k();
                BackStackRecord fragmentTransaction1 = new BackStackRecord(fragmentManager1);
                // The call order matters: configure first, then replace the container, then add to
                // the back stack with c(), then commit with e(false).
                fragmentTransaction1.i();
                fragmentTransaction1.f(R.id.container, newFragment1, null, 2);
                // Unlike the message screens in the paging handlers, these screens go on the back
                // stack, so Back returns to the menu.
                fragmentTransaction1.c();
                fragmentTransaction1.e(false);
                break;
            case 2:
                Fragment newFragment = new CategoriesFragment();
                Bundle args = new Bundle();
                args.putString("theTitle", this.fragment.l(R.string.title_categories));
                args.putString("theKeywords", "");
                newFragment.I(args);

                FragmentManager fragmentManager = this.fragment.k();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.i();
                fragmentTransaction.f(R.id.container, newFragment, null, 2);
                fragmentTransaction.c();
                fragmentTransaction.e(false);
                break;
            case 3:
                Fragment newFragment3 = new SearchFragment();
                Bundle args3 = new Bundle();
                args3.putString("theTitle", this.fragment.l(R.string.action_search));
                args3.putString("theKeywords", "");
                newFragment3.I(args3);

                FragmentManager fragmentManager3 = this.fragment.k();
                BackStackRecord fragmentTransaction3 = new BackStackRecord(fragmentManager3);
                fragmentTransaction3.i();
                fragmentTransaction3.f(R.id.container, newFragment3, null, 2);
                fragmentTransaction3.c();
                fragmentTransaction3.e(false);
                break;
            case 4:
                Fragment newFragment4 = new AboutFragment();
                Bundle args4 = new Bundle();
                args4.putString("theTitle", this.fragment.l(R.string.activity_about_title));
                args4.putString("theKeywords", "");
                newFragment4.I(args4);

                FragmentManager fragmentManager4 = this.fragment.k();
                BackStackRecord fragmentTransaction4 = new BackStackRecord(
                        fragmentManager4);
                fragmentTransaction4.i();
                fragmentTransaction4.f(R.id.container, newFragment4, null, 2);
                fragmentTransaction4.c();
                fragmentTransaction4.e(false);
                break;
            case 5:
                AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(this.fragment.g());
                materialAlertDialogBuilder.setTitle(R.string.title_clear_all_data);
                materialAlertDialogBuilder.setMessage(R.string.message_clear_all_data);
                // Codes 7 to 10 pair each dialog with its own ActionClickListener action; keep
                // them unique per option.
                materialAlertDialogBuilder.setPositiveButton(R.string.action_yes, new ActionClickListener(this, 7));
                materialAlertDialogBuilder.setNegativeButton(R.string.action_no, new NoOpClickListener(7));
                materialAlertDialogBuilder.show();
                break;
            case 6:
                AlertDialogBuilder materialAlertDialogBuilder1 = new AlertDialogBuilder(this.fragment.g());
                materialAlertDialogBuilder1.setTitle(R.string.title_bookmarks_options);
                materialAlertDialogBuilder1.setMessage(R.string.message_bookmarks_options);
                materialAlertDialogBuilder1.setPositiveButton(R.string.action_yes, new ActionClickListener(this, 8));
                materialAlertDialogBuilder1.setNegativeButton(R.string.action_no, new NoOpClickListener(8));
                materialAlertDialogBuilder1.show();
                break;
            case 7:
                AlertDialogBuilder materialAlertDialogBuilder3 = new AlertDialogBuilder(this.fragment.g());
                materialAlertDialogBuilder3.setTitle(R.string.title_contact_failed);
                materialAlertDialogBuilder3.setMessage(R.string.message_contact_failed);
                materialAlertDialogBuilder3.setPositiveButton(R.string.action_yes, new ActionClickListener(this, 9));
                materialAlertDialogBuilder3.setNegativeButton(R.string.action_no, new NoOpClickListener(9));
                materialAlertDialogBuilder3.show();
                break;
            default:
                // Any unlisted option, including 8 and above, shows the delete-failed dialog.
                AlertDialogBuilder materialAlertDialogBuilder4 = new AlertDialogBuilder(this.fragment.g());
                materialAlertDialogBuilder4.setTitle(R.string.title_delete_data_failed);
                materialAlertDialogBuilder4.setMessage(R.string.message_delete_data_failed);
                materialAlertDialogBuilder4.setPositiveButton(R.string.action_delete, new ActionClickListener(this, 10));
                materialAlertDialogBuilder4.setNegativeButton(R.string.action_cancel, new NoOpClickListener(10));
                materialAlertDialogBuilder4.show();
                break;
        }
    }
}
