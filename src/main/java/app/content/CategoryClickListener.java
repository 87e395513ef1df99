package app.content;

import android.os.Bundle;
import android.view.View;

import com.garlefen.tinyappstore.app.AppController;

public final class CategoryClickListener implements View.OnClickListener {
    public final int index;
    public final PagesFragment fragment;

    public CategoryClickListener(PagesFragment pagesFragment, int i) {
        this.index = i;
        this.fragment = pagesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each index opens one of four fixed pages, whose content is read from the application
        // object. Indexes of 3 and above all open the fourth page.
        switch (this.index) {
            case 0:
                PagesFragment pagesFragment = this.fragment;
                // The title is stored on the fragment before being passed on, so the fragment
                // keeps the last opened page's title.
                pagesFragment.title = "" + pagesFragment.l(2131886486);
                PagesFragment pagesFragment2 = this.fragment;
                String pageContent = ((AppController) pagesFragment2.g().getApplication()).pageTerms;
                androidx.fragment.app.p_2 articleFragment = new ArticleFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", pagesFragment2.title);
                bundle.putString("pageContent", pageContent);
                articleFragment.I(bundle);
                androidx.fragment.app.H_2 fragmentManager = pagesFragment2.k();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                // The replacement is added to the back stack, so Back returns to the pages list.
                transaction.i();
                transaction.f(2131296633, articleFragment, null, 2);
                transaction.c();
                // Committed with allowStateLoss false, so a click after the state has been saved
                // throws.
                transaction.e(false);
                return;
            case 1:
                PagesFragment pagesFragment3 = this.fragment;
                pagesFragment3.title = "" + pagesFragment3.l(2131886449);
                PagesFragment pagesFragment4 = this.fragment;
                String pageContent2 = ((AppController) pagesFragment4.g().getApplication()).pagePrivacy;
                androidx.fragment.app.p_2 articleFragment2 = new ArticleFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("theTitle", pagesFragment4.title);
                bundle2.putString("pageContent", pageContent2);
                articleFragment2.I(bundle2);
                androidx.fragment.app.H_2 fragmentManager2 = pagesFragment4.k();
                androidx.fragment.app.a_2 transaction2 = new androidx.fragment.app.a_2(fragmentManager2);
                transaction2.i();
                transaction2.f(2131296633, articleFragment2, null, 2);
                transaction2.c();
                transaction2.e(false);
                return;
            case 2:
                PagesFragment pagesFragment5 = this.fragment;
                pagesFragment5.title = "" + pagesFragment5.l(2131886320);
                PagesFragment pagesFragment6 = this.fragment;
                String pageContent3 = ((AppController) pagesFragment6.g().getApplication()).pageAbout;
                androidx.fragment.app.p_2 articleFragment3 = new ArticleFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("theTitle", pagesFragment6.title);
                bundle3.putString("pageContent", pageContent3);
                articleFragment3.I(bundle3);
                androidx.fragment.app.H_2 fragmentManager3 = pagesFragment6.k();
                androidx.fragment.app.a_2 transaction3 = new androidx.fragment.app.a_2(fragmentManager3);
                transaction3.i();
                transaction3.f(2131296633, articleFragment3, null, 2);
                transaction3.c();
                transaction3.e(false);
                return;
            default:
                PagesFragment pagesFragment7 = this.fragment;
                pagesFragment7.title = "" + pagesFragment7.l(2131886325);
                PagesFragment pagesFragment8 = this.fragment;
                String pageContent4 = ((AppController) pagesFragment8.g().getApplication()).pageAdvertisement;
                androidx.fragment.app.p_2 articleFragment4 = new ArticleFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("theTitle", pagesFragment8.title);
                bundle4.putString("pageContent", pageContent4);
                articleFragment4.I(bundle4);
                androidx.fragment.app.H_2 fragmentManager4 = pagesFragment8.k();
                androidx.fragment.app.a_2 transaction4 = new androidx.fragment.app.a_2(fragmentManager4);
                transaction4.i();
                transaction4.f(2131296633, articleFragment4, null, 2);
                transaction4.c();
                transaction4.e(false);
                return;
        }
    }
}
