/*
 * Opens one of four informational articles when its row is tapped, with index picking terms,
 * privacy, about or, for any other value, advertisement content. Each branch sets the fragment's
 * title from a string resource, reads the matching page text from the application object and
 * pushes an ArticleFragment into the container with the title and content as arguments.
 */
package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

public final class PageClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller: 0, 1 and 2 map to fixed pages, every other value shows the
     * advertisement page.
     */
    public final int index;
    public final PagesFragment fragment;

    public PageClickListener(PagesFragment pagesFragment, int index) {
        this.index = index;
        this.fragment = pagesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PagesFragment pagesFragment = this.fragment;
                // The title is stored on the fragment before being copied into the arguments, so
                // the field holds the last tapped page's title until onCreateView sets it again.
                pagesFragment.title = "" + pagesFragment.getString(R.string.page_title_terms);
                PagesFragment pagesFragment2 = this.fragment;
                // The page text comes from the application object, which must be an AppController
                // or the cast fails.
                String pageContent = ((AppController) pagesFragment2.getActivity().getApplication()).pageTerms;
                Fragment articleFragment = new ArticleFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", pagesFragment2.title);
                bundle.putString("pageContent", pageContent);
                articleFragment.setArguments(bundle);
                FragmentManager fragmentManager = pagesFragment2.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Lets the fragment manager reorder and merge operations of transactions executed
                // together.
                transaction.setReorderingAllowed(true);
                transaction.replace(R.id.container, articleFragment);
                // Being on the back stack, Back returns to the pages list instead of leaving it.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            case 1:
                PagesFragment pagesFragment3 = this.fragment;
                pagesFragment3.title = "" + pagesFragment3.getString(R.string.page_title_privacy);
                PagesFragment pagesFragment4 = this.fragment;
                String pageContent2 = ((AppController) pagesFragment4.getActivity().getApplication()).pagePrivacy;
                Fragment articleFragment2 = new ArticleFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("theTitle", pagesFragment4.title);
                bundle2.putString("pageContent", pageContent2);
                articleFragment2.setArguments(bundle2);
                FragmentManager fragmentManager2 = pagesFragment4.requireFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.setReorderingAllowed(true);
                transaction2.replace(R.id.container, articleFragment2);
                transaction2.addToBackStack(null);
                transaction2.commit();
                return;
            case 2:
                PagesFragment pagesFragment5 = this.fragment;
                pagesFragment5.title = "" + pagesFragment5.getString(R.string.page_title_about);
                PagesFragment pagesFragment6 = this.fragment;
                String pageContent3 = ((AppController) pagesFragment6.getActivity().getApplication()).pageAbout;
                Fragment articleFragment3 = new ArticleFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("theTitle", pagesFragment6.title);
                bundle3.putString("pageContent", pageContent3);
                articleFragment3.setArguments(bundle3);
                FragmentManager fragmentManager3 = pagesFragment6.requireFragmentManager();
                FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
                transaction3.setReorderingAllowed(true);
                transaction3.replace(R.id.container, articleFragment3);
                transaction3.addToBackStack(null);
                transaction3.commit();
                return;
            // Any index other than 0, 1 or 2 lands here, e.g. the 3 used for the fourth row.
            default:
                PagesFragment pagesFragment7 = this.fragment;
                pagesFragment7.title = "" + pagesFragment7.getString(R.string.page_title_advertisement);
                PagesFragment pagesFragment8 = this.fragment;
                String pageContent4 = ((AppController) pagesFragment8.getActivity().getApplication()).pageAdvertisement;
                Fragment articleFragment4 = new ArticleFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("theTitle", pagesFragment8.title);
                bundle4.putString("pageContent", pageContent4);
                articleFragment4.setArguments(bundle4);
                FragmentManager fragmentManager4 = pagesFragment8.requireFragmentManager();
                FragmentTransaction transaction4 = fragmentManager4.beginTransaction();
                transaction4.setReorderingAllowed(true);
                transaction4.replace(R.id.container, articleFragment4);
                transaction4.addToBackStack(null);
                transaction4.commit();
                return;
        }
    }
}
