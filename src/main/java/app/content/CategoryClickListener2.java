package app.content;

import android.os.Bundle;
import android.view.View;

import com.garlefen.tinyappstore.R;

import api.ApiConstants;

/**
 * Opens FileListFragment for special files (0), featured files (1), or all files (any other
 * value). Each passes its list URL, a localized title and an empty keyword.
 */
public final class CategoryClickListener2 implements View.OnClickListener {
    public final int option;
    public final FilesFragment fragment;

    public CategoryClickListener2(FilesFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each option opens a file list in the fragment holder
        switch (option) {
            case 0:

                String action1 = ApiConstants.SPECIAL_FILES_URL;
                String theTitle1 = fragment.l(R.string.home_files_page_categories_specialFile_title);

                androidx.fragment.app.p_2 newFragment1 = new FileListFragment();
                Bundle args1 = new Bundle();
                args1.putString("theTitle", theTitle1);
                args1.putString("theFileType", "specialFiles");
                // The type id is "1" for all three lists.
                args1.putString("theTypeId", "1");
                args1.putString("theURL", action1);
                args1.putString("theKeyword", "");
                newFragment1.I(args1);
                androidx.fragment.app.H_2 transaction1 = fragment.k();
                androidx.fragment.app.a_2 mainTransaction1 = new androidx.fragment.app.a_2(transaction1);
                // i() presumably adds to the back stack so Back returns to this page. Keep it
                // before commit.
                mainTransaction1.i();
                // Replaces the holder's content. The tag is null, so the fragment cannot be found
                // by tag later.
                mainTransaction1.f(R.id.container, newFragment1, null, 2);
                mainTransaction1.c();
                // Committed without allowing state loss, so a tap after the host saved its state
                // throws.
                mainTransaction1.e(false);
                break;
            case 1:
                String action2 = ApiConstants.FEATURED_FILES_URL;
                String theTitle2 = fragment.l(R.string.home_files_page_categories_featuredFile_title);

                androidx.fragment.app.p_2 newFragment2 = new FileListFragment();
                Bundle args2 = new Bundle();
                args2.putString("theTitle", theTitle2);
                args2.putString("theFileType", "featuredFiles");
                args2.putString("theTypeId", "1");
                args2.putString("theURL", action2);
                args2.putString("theKeyword", "");
                newFragment2.I(args2);
                androidx.fragment.app.H_2 transaction2 = fragment.k();
                androidx.fragment.app.a_2 mainTransaction2 = new androidx.fragment.app.a_2(transaction2);
                mainTransaction2.i();
                mainTransaction2.f(R.id.container, newFragment2, null, 2);
                mainTransaction2.c();
                mainTransaction2.e(false);
                break;
            default:
                String action3 = ApiConstants.ALL_FILES_URL;
                String theTitle3 = fragment.l(R.string.home_files_page_categories_allFile_title);

                androidx.fragment.app.p_2 newFragment3 = new FileListFragment();
                Bundle args3 = new Bundle();
                args3.putString("theTitle", theTitle3);
                args3.putString("theFileType", "allFiles");
                args3.putString("theTypeId", "1");
                args3.putString("theURL", action3);
                args3.putString("theKeyword", "");
                newFragment3.I(args3);
                androidx.fragment.app.H_2 transaction3 = fragment.k();
                androidx.fragment.app.a_2 mainTransaction3 = new androidx.fragment.app.a_2(transaction3);
                mainTransaction3.i();
                mainTransaction3.f(R.id.container, newFragment3, null, 2);
                mainTransaction3.c();
                mainTransaction3.e(false);
                break;
        }
    }
}
