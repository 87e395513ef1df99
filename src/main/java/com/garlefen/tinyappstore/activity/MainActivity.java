/*
 * Hosts the app's screens in one container. Bottom navigation selections go to a
 * SelectionListener. Options-menu items build a fresh fragment and replace the container with it
 * on the back stack. Back with nothing stacked opens an exit dialog. createTabFragments makes new
 * tab screens on every call, choosing sign-in or the account menu for the account tab from
 * AppController.userId. An interstitial is requested only when the server status is "1". Any ad
 * held in interstitialAd is shown once, before the next menu screen opens, and then cleared.
 */
package com.garlefen.tinyappstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import api.ApiConstants;

import app.callbacks.ActionClickListener;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.NoOpClickListener;
import app.content.AccountMenuFragment;
import app.content.CategoryListFragment;
import app.content.ChangePasswordFragment;
import app.content.PagesFragment;
import app.content.SettingsFragment;
import app.content.FilesFragment;
import app.content.LoginFragment;
import app.content.SearchFormFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.fa;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import java.util.Locale;

import selection.SelectionListener;

/**
 * The hub: toolbar, the fragment container and the bottom navigation, whose tab switch is
 * MultiTypeListener's menu branch (through SelectionListener). The options menu opens the screens
 * nothing else opens; Back on an empty back stack asks before closing the app.
 */
public class MainActivity extends AppCompatActivity {
    public String currentTitle;
    public Fragment currentFragment;
    public Fragment categoriesTabFragment;
    public Fragment accountTabFragment;
    public Fragment homeTabFragment;
    public FragmentManager fragments;
    /**
     * Cleared right after it is shown in onOptionsItemSelected, so a stored ad is shown at most
     * once.
     */
    public fa interstitialAd;
    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so the layout inflates in the chosen language.
        // The default language covers a null SplashActivity.language, which stays null until the
        // splash screen has set it in this process.
        ApiConstants.setLocale(this, new Locale(SplashActivity.language != null ? SplashActivity.language : ApiConstants.defaultLanguage));
        setContentView(R.layout.activity_main);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        fragments = getSupportFragmentManager();

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new SelectionListener(this, bottomNavigation));
        // Only a fresh start selects the home tab. After recreation the fragment manager has
        // already restored the shown screen, and selecting home again would replace it.
        if (savedInstanceState == null) {
            bottomNavigation.setSelectedItemId(R.id.nav_tab_home);
        }

        AppController app = (AppController) getApplication();
        // Compared as the string "1", so a null or any other status skips the load.
        if ("1".equals(app.interstitialAdStatus)) {
            InterstitialAd.load(this, app.interstitialAdUnitId, new AdRequest(new app.content.MultiTypeHandler(3)), new InterstitialLoadCallback(this));
        }
    }

    /** Fresh tab screens for each selection: home feed, categories, and the account menu (sign-in for a guest). */
    public void createTabFragments() {
        homeTabFragment = new FilesFragment();
        categoriesTabFragment = new CategoryListFragment();
        // A null userId means a guest. For example, a signed-in user gets AccountMenuFragment, and
        // after sign-out the next call gives LoginFragment.
        accountTabFragment = ((AppController) getApplication()).userId == null ? new LoginFragment() : new AccountMenuFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.menu_search) {
            fragment = new SearchFormFragment();
        } else if (id == R.id.menu_settings) {
            fragment = new SettingsFragment();
        } else if (id == R.id.menu_pages) {
            fragment = new PagesFragment();
        } else if (id == R.id.menu_change_password) {
            fragment = new ChangePasswordFragment();
        } else if (id == R.id.menu_profile_image) {
            // The profile image screen is a separate activity, so this branch returns before the
            // interstitial and the fragment transaction.
            startActivity(new Intent(this, EditProfileImageActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        // The ad is shown only for the four fragment items; unknown items return earlier through
        // super.
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd = null;
        }
        Bundle bundle = new Bundle();
        // Every menu screen gets the menu item's title as theTitle and an empty theKeywords
        // string.
        bundle.putString("theTitle", String.valueOf(item.getTitle()));
        bundle.putString("theKeywords", "");
        fragment.setArguments(bundle);
        // replace together with addToBackStack lets Back return to the previous screen. It also
        // makes onBackPressed take the default path instead of the exit dialog.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }

    @Override
    public void onBackPressed() {
        // With entries on the back stack, Back pops one screen. Only on an empty stack does it ask
        // before leaving; Yes goes to ActionClickListener kind 2, and No does nothing.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.exit_app)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.action_yes, new ActionClickListener(this, 2))
                .setNegativeButton(R.string.action_no, new NoOpClickListener(3))
                .show();
    }
}
