/*
 * Robolectric tests of the start path and the main screen. SplashActivity loads settings and
 * version data from ApiServer and then opens MainActivity, stops at a dialog or shows a retry
 * button, depending on the answers that setReply, setVersion and reset arrange for each endpoint
 * ("*" covers all of them). Further tests cover bottom and options-menu navigation with the back
 * stack, the message screen shown on failure or no results, the banner, and the interstitial ad.
 * Started activities are read one at a time from the application's shadow queue. Each helper that
 * builds an activity calls Jobs.settle so that pending requests and posted work finish before any
 * assertion.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.content.CategoryListFragment;
import app.content.ChangePasswordFragment;
import app.content.MessageFragment;
import app.content.PagesFragment;
import app.content.SettingsFragment;
import app.content.FilesFragment;
import app.content.LoginFragment;
import app.content.ProfileImageFragment;
import app.content.SearchFormFragment;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.EditProfileImageActivity;
import com.garlefen.tinyappstore.activity.FileDetailsActivity;
import com.garlefen.tinyappstore.activity.MainActivity;
import com.garlefen.tinyappstore.activity.PostDetailsActivity;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;
import com.google.android.gms.ads.AdView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import testing.Jobs;

/** Start (splash, version check, errors), the main screen, the message screen and the ads. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMainJobsTest {
    /**
     * The application singleton. The splash copies server settings into its fields, and started
     * activities are read from its shadow.
     */
    private AppController app;

    @Before
    public void setUp() {
        Jobs.startServer();
        app = AppController.getInstance();
    }

    @Test
    public void startShowsSettingsLoadsTheRestAndOpensMain() {
        // Signed in first so the loaded user email can be checked on the controller.
        Jobs.signIn(app);
        SplashActivity splash = startSplash();
        assertEquals("Apps", splash.appNameView.getText().toString());
        assertEquals("Small apps for everyday tasks.", splash.descriptionView.getText().toString());
        // Values from the settings and user answers land in these AppController fields.
        assertEquals("USD", app.currencyCode);
        assertEquals("1", app.interstitialAdStatus);
        assertEquals("user@example.org", app.userEmail);
        // version_code equal to the installed one: straight on, after the version request
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the main screen opens on the home feed, filled from the server
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Jobs.settle();
        FilesFragment home = (FilesFragment) Jobs.current(main);
        // The home list holds 12 files, and its adapter shows all of them.
        assertEquals(12, home.allFiles.size());
        assertEquals(12, ((RecyclerView) home.getView().findViewById(R.id.files_all_list)).getAdapter().getItemCount());
    }

    @Test
    public void newerVersionOrMaintenanceHoldsTheStart() throws Exception {
        // With "2", "1", the dialog cannot be cancelled, and its negative button finishes the
        // splash without starting anything.
        ApiServer.setVersion("2", "1");
        SplashActivity splash = startSplash();
        AlertDialog dialog = Jobs.dialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(splash.getString(R.string.update_now), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Jobs.press(DialogInterface.BUTTON_NEGATIVE); // Close
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With "2", "0", the negative button reads "Later" and the start goes on to MainActivity.
        ApiServer.setVersion("2", "0");
        splash = startSplash();
        dialog = Jobs.dialog();
        assertEquals(splash.getString(R.string.later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        Jobs.press(DialogInterface.BUTTON_NEGATIVE); // Later
        assertStarted(MainActivity.class);

        // under maintenance the start stops at the maintenance text, whose Close finishes
        ApiServer.reset();
        // The stub settings are read from stubs/server/data.json, relative to the working
        // directory, and given maintenance_android "1" and a text.
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8))
                .getJSONObject("settings").put("maintenance_android", "1").put("maintenance_text", "Back soon");
        // The reply keeps the shape of the normal answer: status, error and data.settings as a
        // one-element array.
        ApiServer.setReply("settings", 200, new JSONObject().put("status", 200).put("error", false)
                .put("data", new JSONObject().put("settings", new JSONArray().put(settings))));
        splash = startSplash();
        dialog = Jobs.dialog();
        assertEquals("Back soon", Jobs.message(dialog));
        Jobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedStartOffersRetryThatStartsAgain() throws Exception {
        // Every request fails with 503. The loading view is hidden, retry is shown, the connection
        // toast appears and nothing is started.
        ApiServer.setReply("*", 503, new JSONObject());
        SplashActivity splash = startSplash();
        assertEquals(View.GONE, splash.loadingView.getVisibility());
        assertEquals(View.VISIBLE, splash.retryView.getVisibility());
        assertEquals(splash.getString(R.string.connection_error_text_internet_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Normal answers are restored before the retry click, so the second attempt reaches
        // MainActivity.
        ApiServer.reset();
        splash.retryView.performClick();
        Jobs.settle();
        assertStarted(MainActivity.class);

        // answers the app cannot read (settings without settings, a version code that is not a
        // number, no version): the parse error and the same retry
        for (int i = 0; i < 3; i++) {
            // Case 0 sends an empty settings array, case 1 a version code of "1.1", and case 2 a
            // version answer whose data lacks the version.
            JSONObject answer = new JSONObject().put("status", 200).put("error", false);
            if (i == 0) {
                ApiServer.setReply("settings", 200, answer.put("data", new JSONObject().put("settings", new JSONArray())));
            } else if (i == 1) {
                ApiServer.setVersion("1.1", "0");
            } else {
                ApiServer.setReply("version", 200, answer.put("data", new JSONObject()));
            }
            splash = startSplash();
            // A readable reply with unusable content shows error_loading_data, not the connection
            // message shown for a 503.
            assertEquals(splash.getString(R.string.error_loading_data), ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, splash.retryView.getVisibility());
            assertNull(shadowOf(app).getNextStartedActivity());
            ApiServer.reset();
            splash.retryView.performClick();
            Jobs.settle();
            assertStarted(MainActivity.class);
        }
    }

    @Test
    public void bottomNavigationAndBack() {
        MainActivity main = Jobs.launch();
        assertScreen(main, FilesFragment.class, R.string.nav_title_home);
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        Jobs.settle();
        // An options-menu screen pushes one back-stack entry, and back pops it to the home feed
        // with its title.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        main.onBackPressed();
        Jobs.settle();
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertScreen(main, FilesFragment.class, R.string.nav_title_home);

        main.findViewById(R.id.nav_tab_1).performClick();
        Jobs.settle();
        assertScreen(main, CategoryListFragment.class, R.string.nav_title_tab_1);
        shadowOf(main).clickMenuItem(R.id.menu_pages);
        Jobs.settle();
        main.findViewById(R.id.nav_tab_2).performClick(); // clears the back stack
        Jobs.settle();
        // After the tab switch the stack is empty and tab 2's login screen shows, even though
        // pages was pushed from tab 1.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertScreen(main, LoginFragment.class, R.string.nav_title_tab_2);

        main.onBackPressed(); // on the root: asks before closing
        AlertDialog exit = Jobs.dialog();
        assertEquals(main.getString(R.string.exit_message), Jobs.message(exit));
        // The negative button closes the exit dialog and leaves the activity running.
        Jobs.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void optionsMenuOpensEachScreen() {
        MainActivity main = Jobs.launch();
        // items and screens are parallel arrays. Each item pushes one more entry, so after item i
        // the depth is i + 1.
        int[] items = {R.id.menu_search, R.id.menu_settings, R.id.menu_pages, R.id.menu_change_password};
        Class<?>[] screens = {SearchFormFragment.class, SettingsFragment.class, PagesFragment.class, ChangePasswordFragment.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            Jobs.settle();
            assertEquals(i + 1, main.getSupportFragmentManager().getBackStackEntryCount());
            assertEquals(screens[i], Jobs.current(main).getClass());
        }
        // The profile-image item starts an activity instead of a fragment.
        shadowOf(main).clickMenuItem(R.id.menu_profile_image);
        assertStarted(EditProfileImageActivity.class);
    }

    @Test
    public void messageScreenForFailureAndEmptyList() {
        MainActivity main = Jobs.launch();
        // With every request failing, tab 1 ends on the message screen instead of the category
        // list.
        ApiServer.setReply("*", 503, new JSONObject());
        main.findViewById(R.id.nav_tab_1).performClick();
        Jobs.settle();
        MessageFragment message = (MessageFragment) Jobs.current(main);
        assertNotNull(message.messageImage.getDrawable());
        assertFalse(message.messageTitle.getText().toString().isEmpty());
        assertFalse(message.messageDescription.getText().toString().isEmpty());
        // nothing on the back stack: the button opens the screen kind 22 names, under the same title
        message.messageButton.performClick();
        Jobs.settle();
        assertEquals(ProfileImageFragment.class, Jobs.current(main).getClass());
        assertEquals(main.getString(R.string.nav_title_tab_1), main.getTitle().toString());

        // Normal answers again. A search with no match pushes a message screen, and its button
        // pops exactly one entry.
        ApiServer.reset();
        shadowOf(main).clickMenuItem(R.id.menu_search);
        Jobs.settle();
        SearchFormFragment search = (SearchFormFragment) Jobs.current(main);
        search.keywordInput.setText("nothing matches this");
        search.submitButton.performClick();
        Jobs.settle();
        message = (MessageFragment) Jobs.current(main);
        assertNotNull(message.messageImage.getDrawable());
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        assertTrue(depth > 0);
        message.messageButton.performClick(); // pops
        Jobs.settle();
        assertEquals(depth - 1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void bannerShowsPadsAndLoadsOrHidesOnFailure() throws Exception {
        // The splash runs first so that the start-path data is in place before the details screen
        // is built.
        startSplash();
        // The details screen is opened with "fileId" set to "1".
        FileDetailsActivity details = open(FileDetailsActivity.class, "fileId");
        View frame = details.findViewById(R.id.lytBanner);
        AdView ad = (AdView) ((ViewGroup) details.findViewById(R.id.adViewContainerLayout)).getChildAt(0);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.VISIBLE, details.dividerView.getVisibility());
        assertEquals(0, ad.getChildCount()); // not loaded before the delay
        // Four seconds of main-looper time are advanced past the load delay. The frame then gets
        // 140 bottom padding and the ad has one child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(140, frame.getPaddingBottom());
        assertEquals(1, ad.getChildCount());

        // a load that fails hides the frame, the ad container and the divider, on both screens with a banner
        ApiServer.setReply("admob", 200, admob("", "unit/2", "1"));
        startSplash();
        details = open(FileDetailsActivity.class, "fileId");
        PostDetailsActivity post = open(PostDetailsActivity.class, "postId");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // On both screens the frame, the ad container and the divider are all gone.
        assertGone(details, R.id.lytBanner, R.id.adViewContainerLayout, R.id.divider_card_view);
        assertGone(post, R.id.lyt_post_banner, R.id.post_ad_view_container, R.id.post_ad_divider);
    }

    @Test
    public void interstitialLoadsWhenOnAndShowsOnce() throws Exception {
        MainActivity main = Jobs.launch();
        // The loaded interstitial uses the unit id the start path stored on AppController.
        assertEquals(app.interstitialAdUnitId, main.interstitialAd.adUnitId);
        // Opening a screen shows the interstitial dialog, after which the field is cleared so it
        // shows only once.
        shadowOf(main).clickMenuItem(R.id.menu_settings); // shown once, then gone
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(main.interstitialAd);

        ApiServer.setReply("admob", 200, admob("unit/1", "unit/2", "0"));
        // An interstitial status of "0" leaves the ad unloaded.
        assertNull(Jobs.launch().interstitialAd); // off: not loaded
        ApiServer.setReply("admob", 200, admob("unit/1", "", "1"));
        assertNull(Jobs.launch().interstitialAd); // the load fails
    }

    // ---- helpers ----

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Settling after setup lets the splash's requests and the dialog or start they lead to
        // complete before the caller checks them.
        Jobs.settle();
        return splash;
    }

    private <T extends Activity> T open(Class<T> screen, String idExtra) {
        // Starts queued earlier are cleared, so later checks see only what this screen starts. The
        // id extra is always "1".
        shadowOf(app).clearNextStartedActivities();
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(idExtra, "1")).setup().get();
        Jobs.settle();
        return activity;
    }

    private static void assertGone(Activity activity, int... views) {
        for (int view : views) assertEquals(View.GONE, activity.findViewById(view).getVisibility());
    }

    /**
     * Builds an admob reply in the server's shape. Only the banner unit and the interstitial unit
     * and status vary, while banner status is "1" and interstitial clicks are "3".
     */
    private static JSONObject admob(String bannerUnit, String interstitialUnit, String interstitialStatus) throws Exception {
        JSONObject adMob = new JSONObject().put("application_id", "app").put("app_open_ad_unit_id", "").put("app_open_ad_status", "0")
                .put("banner_ad_unit_id", bannerUnit).put("banner_ad_size", "BANNER").put("banner_ad_status", "1")
                .put("interstitial_ad_unit_id", interstitialUnit).put("interstitial_ad_clicks", "3").put("interstitial_ad_status", interstitialStatus);
        return new JSONObject().put("status", 200).put("error", false)
                .put("data", new JSONObject().put("adMob", new JSONArray().put(adMob)));
    }

    private void assertStarted(Class<? extends Activity> screen) {
        // Takes the next start from the queue and fails if none is left, so consecutive calls
        // check consecutive starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static void assertScreen(FragmentActivity activity, Class<?> screen, int title) {
        // The current fragment's class and the activity title must both match.
        assertEquals(screen, Jobs.current(activity).getClass());
        assertEquals(activity.getString(title), activity.getTitle().toString());
    }
}
