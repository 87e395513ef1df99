/*
 * Opens one of three file lists when a view in FilesFragment is tapped. The option picks the list:
 * 0 special files, 1 featured files, and any other value all files. Each case builds a new
 * FileListFragment whose arguments give a title from string resources, a file type name, type id
 * "1", the matching list URL and an empty keyword. It then replaces the fragment in R.id.container
 * and adds that change to the back stack.
 */
package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import api.ApiConstants;

import com.garlefen.tinyappstore.R;

public final class FileListClickListener implements View.OnClickListener {
    public final int option;
    public final FilesFragment fragment;

    public FileListClickListener(FilesFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each option opens a file list in the fragment holder
        switch (option) {
            case 0:

                String action1 = ApiConstants.SPECIAL_FILES_URL;
                String theTitle1 = fragment.getString(R.string.home_files_page_categories_specialFile_title);

                Fragment newFragment1 = new FileListFragment();
                Bundle args1 = new Bundle();
                args1.putString("theTitle", theTitle1);
                // The file type values match the JSON array names that the response handlers read:
                // "specialFiles", "featuredFiles" and "allFiles".
                args1.putString("theFileType", "specialFiles");
                args1.putString("theTypeId", "1");
                args1.putString("theURL", action1);
                args1.putString("theKeyword", "");
                newFragment1.setArguments(args1);
                // requireFragmentManager throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                FragmentManager fragmentManager1 = fragment.requireFragmentManager();
                FragmentTransaction mainTransaction1 = fragmentManager1.beginTransaction();
                // Allows the fragment manager to reorder and merge the operations within this
                // transaction.
                mainTransaction1.setReorderingAllowed(true);
                mainTransaction1.replace(R.id.container, newFragment1);
                // With this back stack entry, the Back button pops the transaction and restores
                // the fragment it replaced.
                mainTransaction1.addToBackStack(null);
                // commit only schedules the transaction, and it throws if called after the
                // activity's state has been saved.
                mainTransaction1.commit();
                break;
            case 1:
                String action2 = ApiConstants.FEATURED_FILES_URL;
                String theTitle2 = fragment.getString(R.string.home_files_page_categories_featuredFile_title);

                Fragment newFragment2 = new FileListFragment();
                Bundle args2 = new Bundle();
                args2.putString("theTitle", theTitle2);
                args2.putString("theFileType", "featuredFiles");
                args2.putString("theTypeId", "1");
                args2.putString("theURL", action2);
                args2.putString("theKeyword", "");
                newFragment2.setArguments(args2);
                FragmentManager fragmentManager2 = fragment.requireFragmentManager();
                FragmentTransaction mainTransaction2 = fragmentManager2.beginTransaction();
                mainTransaction2.setReorderingAllowed(true);
                mainTransaction2.replace(R.id.container, newFragment2);
                mainTransaction2.addToBackStack(null);
                mainTransaction2.commit();
                break;
            // Any option other than 0 or 1, for example 2, opens the all-files list.
            default:
                String action3 = ApiConstants.ALL_FILES_URL;
                String theTitle3 = fragment.getString(R.string.home_files_page_categories_allFile_title);

                Fragment newFragment3 = new FileListFragment();
                Bundle args3 = new Bundle();
                args3.putString("theTitle", theTitle3);
                args3.putString("theFileType", "allFiles");
                args3.putString("theTypeId", "1");
                args3.putString("theURL", action3);
                args3.putString("theKeyword", "");
                newFragment3.setArguments(args3);
                FragmentManager fragmentManager3 = fragment.requireFragmentManager();
                FragmentTransaction mainTransaction3 = fragmentManager3.beginTransaction();
                mainTransaction3.setReorderingAllowed(true);
                mainTransaction3.replace(R.id.container, newFragment3);
                mainTransaction3.addToBackStack(null);
                mainTransaction3.commit();
                break;
        }
    }
}
