package app.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;


import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import api.ApiConstants;

/**
 * Settings row clicks, by action code: 0 email, 1 website, 2 share, any other value the language
 * list.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // SENDTO with a bare "mailto:" URI limits the chooser to email apps; the recipient
                // comes from the extra.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{((AppController) this.fragment.g().getApplication()).email});
                this.fragment.J(Intent.createChooser(intent, "Send email..."));
                return;
            case 1:
                SettingsFragment settingsFragment = this.fragment;
                settingsFragment.J(new Intent("android.intent.action.VIEW", Uri.parse(((AppController) settingsFragment.g().getApplication()).website)));
                return;
            case 2:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                SettingsFragment sourceFragment = this.fragment;
                // The app URL is appended directly after the share text, so any separator must be
                // part of the string resource.
                String shareText = sourceFragment.l(R.string.share_text) + ApiConstants.appUrl;
                shareIntent.putExtra("android.intent.extra.SUBJECT", sourceFragment.l(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                sourceFragment.J(Intent.createChooser(shareIntent, "Share via"));
                return;
            default:
                SettingsFragment parentFragment = this.fragment;
                // Only an exact "1" opens the list; any other value, including an empty one, shows
                // the unavailable toast. A null value fails here.
                if (((AppController) parentFragment.g().getApplication()).switchLanguage.equals("1")) {
                    parentFragment.title = "" + parentFragment.l(R.string.navigation_item_about);
                    Fragment simpleFragment = new SimpleFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", parentFragment.title);
                    simpleFragment.I(bundle);
                    FragmentManager fragmentManager = parentFragment.k();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    // The transaction is added to the back stack, so Back returns to settings.
                    transaction.i();
                    transaction.f(R.id.container, simpleFragment, null, 2);
                    transaction.c();
                    transaction.e(false);
                    return;
                }
                Toast.makeText(parentFragment.g(), R.string.info_about_unavailable, 0).show();
                return;
        }
    }
}
