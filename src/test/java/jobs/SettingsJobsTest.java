/*
 * Robolectric tests that drive a launched MainActivity through the settings screen, the language
 * list and the account menu. Each test asserts on what the views show, what ends up in the
 * preferences from Jobs.prefs() and which intents get started. The open helper launches the
 * activity once per test and reaches each screen through the options menu. The choose helper works
 * a single-choice dialog, and row and find locate recycler rows by their visible text. The
 * SplashActivity statics and the default Locale are captured when the test instance is built and
 * put back after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiConstants;

import app.content.AccountMenuFragment;
import app.content.ArticleFragment;
import app.content.CategoryFragment;
import app.content.CategoryListFragment;
import app.content.LanguagesFragment;
import app.content.PagesFragment;
import app.content.SettingsFragment;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.MainActivity;
import com.garlefen.tinyappstore.activity.SplashActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Jobs;

/** Settings (list style, text size, rows), the language list, the account menu's web links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * JUnit builds a fresh instance for each test method, so this snapshot holds the values as
     * they were before that test. Its order fixes the indexes that restoreLanguage reads back.
     */
    private final String[] statics = {SplashActivity.language, SplashActivity.locale, SplashActivity.currentLocale,
            SplashActivity.direction, SplashActivity.textDirection};
    private final Locale defaultLocale = Locale.getDefault();
    /**
     * Null until open or the account-menu test launches the activity. Later open calls in the same
     * test reuse it, so every screen in a test shares one activity and its back stack.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Jobs.startServer();
    }

    @After
    public void restoreLanguage() {
        // The language job changes JVM-wide state that other test classes would read.
        SplashActivity.language = statics[0];
        SplashActivity.locale = statics[1];
        SplashActivity.currentLocale = statics[2];
        SplashActivity.direction = statics[3];
        SplashActivity.textDirection = statics[4];
        // The default Locale goes back with the statics so that locale-dependent text in later
        // tests starts from the same state.
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void listStyleAndTextSizeAreChosenSavedAndUsed() {
        // Before any choice is made, the screen shows the first layout option and the medium text
        // size.
        View view = open(R.id.menu_settings, SettingsFragment.class).getView();
        String big = main.getString(R.string.settings_layout_option_1);
        String small = main.getString(R.string.settings_layout_option_2);
        assertEquals(big, text(view, R.id.tv_layout_type_value));

        String medium = main.getString(R.string.settings_text_medium);
        String large = main.getString(R.string.settings_text_size_3);
        assertEquals(medium, text(view, R.id.tv_text_size_value));
        // The layout dialog offers two options with index 0 marked, and the test picks index 1.
        // The returned label must be the small-card title.
        assertEquals(small, choose(view, R.id.ll_settings_theme, 2, 0, 1));
        // The text-size dialog has three entries with medium (index 1) marked. Picking index 2
        // gives the large size, which is saved as "18" below.
        assertEquals(large, choose(view, R.id.ll_text_size, 3, 1, 2));
        // Each pick is stored twice: an internal value ("rv_type", "text_size") and the label the
        // row displays ("..._title").
        assertEquals("rv_post_small_image_card", Jobs.prefs().getString("rv_type", null));
        assertEquals(small, Jobs.prefs().getString("rv_type_title", null));
        assertEquals("18", Jobs.prefs().getString("text_size", null));
        assertEquals(large, Jobs.prefs().getString("text_size_title", null));
        assertEquals(small, text(view, R.id.tv_layout_type_value));
        assertEquals(large, text(view, R.id.tv_text_size_value));

        // Opened again, the screen shows and marks the saved choices.
        view = open(R.id.menu_settings, SettingsFragment.class).getView();
        assertEquals(small, text(view, R.id.tv_layout_type_value));
        assertEquals(large, text(view, R.id.tv_text_size_value));
        // On reopening, the marked indexes now follow the saved picks (1 and 2). Picking 0 in each
        // restores the big card and the first size, saved as "15".
        assertEquals(big, choose(view, R.id.ll_settings_theme, 2, 1, 0));
        assertEquals(main.getString(R.string.settings_text_size_1), choose(view, R.id.ll_text_size, 3, 2, 0));
        assertEquals("rv_post_big_image_card", Jobs.prefs().getString("rv_type", null));
        assertEquals("15", Jobs.prefs().getString("text_size", null));

        // The article text takes the chosen size.
        PagesFragment pages = open(R.id.menu_pages, PagesFragment.class);
        // The first attached row of the pages list opens its article. The web view's default font
        // size must equal the saved "15".
        RecyclerView pageList = pages.recyclerView;
        pageList.getChildAt(0).performClick();
        ArticleFragment article = Jobs.shown(main, ArticleFragment.class, null);
        assertEquals(15, article.webView.getSettings().getDefaultFontSize());

        // The post lists take the chosen card (the big card's image spans the row).
        main.bottomNavigation.setSelectedItemId(R.id.nav_tab_1);
        // Tab 1 shows the category list, and the row titled "News" opens that category's posts.
        CategoryListFragment categories = Jobs.shown(main, CategoryListFragment.class, null);
        row(categories.recyclerView, "News").performClick();
        CategoryFragment news = Jobs.shown(main, CategoryFragment.class, null);
        View card = news.postRecycler.getChildAt(0);
        // With the big card chosen, the post image spans the full row width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, card.findViewById(R.id.post_image).getLayoutParams().width);
    }

    @Test
    public void settingsRowsShowTheAppAndStartIntentsWithTheServerAddresses() {
        View view = open(R.id.menu_settings, SettingsFragment.class).getView();
        assertEquals("1.0", text(view, R.id.tv_version));
        assertTrue(text(view, R.id.tv_copyright).matches("\u00a9 \\d{4} Apps"));
        assertEquals("support@example.org", text(view, R.id.tv_title_email));
        assertEquals("https://example.org/", text(view, R.id.tv_title_website));

        // The email row starts a chooser that wraps a SENDTO intent on "mailto:", with the address
        // as the first EXTRA_EMAIL entry.
        view.findViewById(R.id.ll_title_email).performClick();
        Intent email = chosen();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("support@example.org", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        view.findViewById(R.id.ll_title_website).performClick();
        // The website row starts the VIEW intent directly, without a chooser, so it is read here
        // instead of through chosen().
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/", web.getDataString());

        // Sharing goes through a chooser as well. The text is the fixed prefix followed by
        // ApiConstants.appUrl.
        view.findViewById(R.id.ll_action_share_app).performClick();
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Apps", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Get the app here: " + ApiConstants.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void languageListSavesTheChoiceAndRestartsIntoIt() {
        SettingsFragment settings = open(R.id.menu_settings, SettingsFragment.class);
        assertEquals("English", text(settings.getView(), R.id.tv_language_value));
        settings.getView().findViewById(R.id.ll_language).performClick();
        LanguagesFragment languages = Jobs.shown(main, LanguagesFragment.class, null);
        // The title shown over the language list is the navigation_item_about string.
        assertEquals(main.getString(R.string.navigation_item_about), main.getTitle().toString());
        RecyclerView list = languages.recyclerView;
        // Three languages are listed, and only the one in use shows its check mark.
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, row(list, "English").findViewById(R.id.language_check).getVisibility());
        assertEquals(View.INVISIBLE, row(list, "Arabic").findViewById(R.id.language_check).getVisibility());

        // The language in use: no restart, the app stays as it is.
        assertNull(Jobs.exitStatus(row(list, "English")::performClick));
        // Choosing the current language starts no activity. The "en" fallback lets the check pass
        // whether or not the key was ever written.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("en", Jobs.prefs().getString("lang_locale", "en"));

        // Another language: saved, then the app restarts at the launcher (the exit is refused here).
        assertNotNull(Jobs.exitStatus(row(list, "Arabic")::performClick));
        // Switching saves the locale code, the text direction, the title and "0" under
        // "lang_default".
        assertEquals("ar", Jobs.prefs().getString("lang_locale", null));
        assertEquals("rtl", Jobs.prefs().getString("lang_direction", null));
        assertEquals("Arabic", Jobs.prefs().getString("lang_title", null));
        assertEquals("0", Jobs.prefs().getString("lang_default", null));
        assertEquals(main.getString(R.string.language_changed_restart, "Arabic"), ShadowToast.getTextOfLatestToast());
        // The restart targets SplashActivity with CLEAR_TASK set, so the old task does not remain
        // under the new start.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Building the splash from the restart intent loads the saved choice into the
        // SplashActivity statics, which restoreLanguage resets afterwards.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("ar", SplashActivity.locale);
        assertEquals("rtl", SplashActivity.direction);
        assertEquals("ar", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Pending main-looper work from the new splash is drained before the test ends.
        Jobs.settle();
    }

    @Test
    public void accountMenuWebLinksOpenTheBrowserAtTheWebAddress() {
        // Signing in before launch puts the account menu, not the login screen, on tab 2.
        Jobs.signIn(org.robolectric.RuntimeEnvironment.getApplication());
        main = Jobs.launch();
        main.bottomNavigation.setSelectedItemId(R.id.nav_tab_2);
        AccountMenuFragment menu = Jobs.shown(main, AccountMenuFragment.class, null);
        // For each of the three rows, the click opens a dialog, the positive button confirms, and
        // the browser must be started at ApiConstants.webUrl.
        for (int rowId : new int[]{R.id.row_orders, R.id.row_premium, R.id.row_contact}) {
            menu.getView().findViewById(rowId).performClick();
            Jobs.press(DialogInterface.BUTTON_POSITIVE);
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(ApiConstants.webUrl, browser.getDataString());
        }
    }

    /** Launches the app and opens a screen from the options menu. */
    private <T extends Fragment> T open(int menuItem, Class<T> screen) {
        // The first call launches the app. Later calls open further screens in the same activity.
        if (main == null) main = Jobs.launch();
        shadowOf(main).clickMenuItem(menuItem);
        return Jobs.shown(main, screen, null);
    }

    /** Opens a choice dialog from a settings row, checks its choices and marked one, picks one; returns the picked label. */
    private String choose(View settings, int rowId, int count, int marked, int pick) {
        // Idling the main looper after the click lets the dialog actually show before it is read.
        settings.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = Jobs.dialog();
        ListView choices = dialog.getListView();
        assertEquals(count, choices.getAdapter().getCount());
        // getCheckedItemPosition reports which entry the screen marked as current.
        assertEquals(marked, choices.getCheckedItemPosition());
        // The label is read before the click so the caller can compare it with what the row
        // displays afterwards.
        String label = String.valueOf(choices.getAdapter().getItem(pick));
        shadowOf(choices).performItemClick(pick);
        // A second idle lets the click listener save the choice and update the row before the
        // dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dismiss();
        return label;
    }

    /** The Intent inside the chooser the screen started. */
    private Intent chosen() {
        // The outer intent must be ACTION_CHOOSER. The intent it wraps in EXTRA_INTENT is
        // returned.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Only attached children are searched, so a row scrolled out of view is not found. The first
     * match wins, and a missing title fails the test by name.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first search. A TextView matches only when its whole text equals title exactly, and
     * any other view that is not a ViewGroup never matches.
     */
    private static boolean find(View view, String title) {
        if (view instanceof TextView) return title.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), title)) return true;
        }
        return false;
    }

    private static String text(View root, int id) {
        // This throws if id is absent or is not a TextView, which also fails the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
