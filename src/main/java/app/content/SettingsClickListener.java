/*
 * Handles taps on the settings rows that leave the screen or open the language list. Each instance
 * is bound to one SettingsFragment and an action code fixed at construction. The email, website
 * and share cases start system intents through a chooser, reading the address and site from the
 * AppController application object. The language case checks the switchLanguage flag before
 * pushing LanguagesFragment.
 */
package app.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // SENDTO with a bare mailto: URI limits the chooser to email apps; the recipient
                // comes from EXTRA_EMAIL.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{((AppController) this.fragment.getActivity().getApplication()).email});
                this.fragment.startActivity(Intent.createChooser(intent, "Send email..."));
                return;
            case 1:
                SettingsFragment settingsFragment = this.fragment;
                // Opens whichever app handles a VIEW intent for the website URI stored on the
                // application object.
                settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((AppController) settingsFragment.getActivity().getApplication()).website)));
                return;
            case 2:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                SettingsFragment sourceFragment = this.fragment;
                // The app URL is appended directly after the share text, with no separator added.
                String shareText = sourceFragment.getString(R.string.share_text) + ApiConstants.appUrl;
                shareIntent.putExtra("android.intent.extra.SUBJECT", sourceFragment.getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                sourceFragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
                return;
            default:
                SettingsFragment parentFragment = this.fragment;
                // Only an exact "1" opens the list; any other value, including an empty one, shows
                // the unavailable toast. A null value fails here.
                if (((AppController) parentFragment.getActivity().getApplication()).switchLanguage.equals("1")) {
                    // Stored on the fragment and passed to the language screen as its title.
                    parentFragment.title = "" + parentFragment.getString(R.string.navigation_item_about);
                    Fragment simpleFragment = new LanguagesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", parentFragment.title);
                    simpleFragment.setArguments(bundle);
                    FragmentManager fragmentManager = parentFragment.requireFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.replace(R.id.container, simpleFragment);
                    // Back returns to the settings screen.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return;
                }
                Toast.makeText(parentFragment.getActivity(), R.string.info_about_unavailable, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
