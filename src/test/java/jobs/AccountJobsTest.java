/*
 * Robolectric tests that drive MainActivity's account screens against the in-process ApiServer,
 * checking toasts, shown fragments, stored preferences, AppController fields and server table
 * rows. In each test openAccount signs the stored user in or not, launches the app and selects the
 * account tab, and the field main holds that activity for every helper. Each click settles before
 * any assertion, and shown checks the current fragment's type, with an option to require a new
 * instance. Forms are driven by fill, which submits step by step and expects one validation toast
 * for each wrong field.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.EditProfileImageActivity;
import com.garlefen.tinyappstore.activity.MainActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import api.ApiConstants;
import app.content.*;
import server.ApiServer;
import testing.Jobs;

/** Sign-up, sign-in, account menu, profile, password, profile image, sign-out, account action. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Set by openAccount; every helper that reads it needs openAccount to have run first in the
     * test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The server starts before each test; signUp's row counts assume the users table then
        // holds one row.
        Jobs.startServer();
    }

    @Test
    public void signUp() throws Exception {
        // Signed out, the account tab shows LoginFragment, whose link leads to sign-up.
        click(openAccount(LoginFragment.class, false).signUpLink);
        SignupFragment form = shown(SignupFragment.class, null);
        // Each submit shows the next check's message, then the field gets a value that passes it:
        // the empty form gives the first-name message, "abc" gives the length message, and
        // "secret1" passes.
        fill(form.signUpButton, new Object[][] {
                {R.string.error_please_enter_first_name, form.firstNameInput, "Ada"},
                {R.string.error_please_enter_last_name, form.lastNameInput, "Lovelace"},
                {R.string.error_please_enter_email, form.emailInput, "ada@"},
                {R.string.error_please_enter_valid_email, form.emailInput, "ada@example.com"},
                {R.string.error_please_enter_password, form.passwordInput, "abc"},
                {R.string.error_password_length, form.passwordInput, "secret1"}});
        // Every field is valid now, but with the terms unchecked the sign-up is still refused and
        // no row is written.
        expectToast(form.signUpButton, R.string.error_terms);
        assertEquals(1, ApiServer.table("users").length());

        // The terms open over the form; Back returns to the form as it was filled in.
        click(form.policyLink);
        shown(LoginFragment.class, form);
        main.onBackPressed();
        // The password typed before leaving is still there after Back, so the filled-in form came
        // back rather than a fresh one.
        assertEquals("secret1", shown(SignupFragment.class, null).passwordInput.getText().toString());

        click(form.termsCheckBox);
        // With the terms ticked the same submit succeeds, and the new user is row 1, after the
        // seed row.
        expectToast(form.signUpButton, R.string.registration_successful);
        JSONObject user = ApiServer.table("users").getJSONObject(1);
        // The server keeps the password as typed, so the three fields can be joined and compared
        // in one string.
        assertEquals("ada@example.com Ada secret1", user.get("email") + " " + user.get("first_name") + " " + user.get("password"));
        LoginFragment signIn = shown(LoginFragment.class, null);

        // The same address a second time is refused and the form stays.
        click(signIn.signUpLink);
        // Passing form as not requires a fresh SignupFragment instance, not the one used above.
        SignupFragment again = shown(SignupFragment.class, form);
        fill(again.signUpButton, new Object[][] {{null, again.firstNameInput, "Ada"}, {null, again.lastNameInput, "King"},
                {null, again.emailInput, "ada@example.com"}, {null, again.passwordInput, "secret2"}});
        click(again.termsCheckBox);
        click(again.signUpButton);
        // The toast text doubles as the failure message, so a failing run shows what the server
        // said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("already registered"));
        assertEquals(2, ApiServer.table("users").length());
        // A refused sign-up keeps this form current and its button enabled for another try.
        assertSame(again, Jobs.current(main));
        assertTrue(again.signUpButton.isEnabled());
    }

    @Test
    public void signIn() {
        LoginFragment form = openAccount(LoginFragment.class, false);
        form.emailInput.setText("user@example.org");
        form.passwordInput.setText("wrong");
        click(form.signInButton);
        // A wrong password shows the server's text unchanged and stores no user_id.
        assertEquals("Wrong email address or password.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.signInButton.isEnabled());
        assertNull(Jobs.prefs().getString("user_id", null));

        form.passwordInput.setText("secret1");
        click(form.signInButton);
        AccountMenuFragment menu = shown(AccountMenuFragment.class, null);
        // A successful sign-in writes user_id and user_role_id to the preferences and fills
        // AppController with the seed user.
        assertEquals("1", Jobs.prefs().getString("user_id", null));
        assertEquals("1", Jobs.prefs().getString("user_role_id", null));
        AppController app = AppController.getInstance();
        assertEquals("1", app.userId);
        assertEquals("img_1.jpeg", app.userImage);
        // Role "1" is below 10, so the level shown in brackets is Basic.
        assertEquals("Alex Morgan (Basic)", text(menu, R.id.homeFragment_name));
        assertEquals("$12.50 ", text(menu, R.id.homeFragment_balance));

        reopen(menu); // the account tab now opens the menu, not the sign-in form
    }

    @Test
    public void accountMenu() {
        // Signed in before launch, the account tab opens the menu without the sign-in form.
        AccountMenuFragment menu = openAccount(AccountMenuFragment.class, true);
        assertEquals("Alex Morgan (Basic)", text(menu, R.id.homeFragment_name));
        assertEquals("user@example.org", text(menu, R.id.homeFragment_username));
        assertEquals("$12.50 ", text(menu, R.id.homeFragment_balance));
        // Role "1" hides the premium row; menuLevelsAndCurrency covers the roles that show it.
        assertEquals(View.GONE, menu.premiumRow.getVisibility());

        // back checks that a row opens its screen and that Back returns to a menu, which is then
        // used for the next row; the profile picture and the wallet row both open
        // ProfileImageFragment.
        menu = back(menu.getView().findViewById(R.id.homeFragment_profilePic), ProfileImageFragment.class);
        menu = back(menu.walletRow, ProfileImageFragment.class);
        menu = back(menu.profileRow, EditProfileFragment.class);
        menu = back(menu.supportRow, AboutFragment.class);
        // These rows open a dialog titled with the given string, whose positive button views
        // ApiConstants.webUrl.
        opensWeb(menu.ordersRow, R.string.title_clear_all_data);
        opensWeb(menu.contactRow, R.string.title_contact_failed);
        // the settings row (sign-out) and the referral row (account action) are tested below
    }

    @Test
    public void menuLevelsAndCurrency() {
        AccountMenuFragment menu = openAccount(AccountMenuFragment.class, true);
        AppController app = AppController.getInstance();
        // Currency and credit are set straight on AppController; reopen rebuilds the menu so that
        // it reads them again.
        app.currencyCode = "IRR";
        app.currencyPrefix = "";
        app.currencySuffix = "IRR";
        app.walletCredit = "1234567.5";
        // Each row holds a role id, the expected level label and the premium row's visibility as a
        // View constant, where 0 is VISIBLE and 8 is GONE: role 11 hides the row, 10 and 12 show
        // it, and 12 gets an empty label.
        String[][] levels = {{"10", "Premium", "0"}, {"11", "Agent", "8"}, {"12", "", "0"}};
        for (String[] level : levels) {
            app.userRoleId = level[0];
            menu = reopen(menu);
            assertEquals("Alex Morgan (" + level[1] + ")", text(menu, R.id.homeFragment_name));
            assertEquals(Integer.parseInt(level[2]), menu.premiumRow.getVisibility());
            // With an empty prefix and the suffix IRR, 1234567.5 is shown grouped and without
            // decimals as 1,234,568, followed by a space and the suffix.
            assertEquals("1,234,568 IRR", text(menu, R.id.homeFragment_balance));
        }
        app.userRoleId = "10";
        // Role 10 shows the premium row, which opens the web dialog.
        opensWeb(reopen(menu).premiumRow, R.string.title_bookmarks_options);
    }

    @Test
    public void editProfile() throws Exception {
        click(openAccount(AccountMenuFragment.class, true).profileRow);
        EditProfileFragment form = shown(EditProfileFragment.class, null);
        assertEquals("Alex", form.firstName.getText().toString());
        assertEquals("5550100", form.mobile.getText().toString());
        // Each field is cleared, submitted to get its literal message, then refilled; expectToast
        // accepts text as well as resource ids.
        fill(form.submitButton, new Object[][] {
                {null, form.firstName, ""}, {"Please enter your first name.", form.firstName, "Augusta"},
                {null, form.lastName, ""}, {"Please enter your last name.", form.lastName, "King"},
                {null, form.mobile, ""}, {"Please enter your mobile number.", form.mobile, "\u06f0\u06f9\u06f1\u06f2"}});
        expectToast(form.submitButton, R.string.account_profile_updated);
        JSONObject user = ApiServer.table("users").getJSONObject(0);
        // Server row 0 now holds the submitted values, and the menu's name line follows them.
        assertEquals("Augusta King 0912", user.get("first_name") + " " + user.get("last_name") + " " + user.get("mobile"));
        assertEquals("Augusta King (Basic)", text(shown(AccountMenuFragment.class, null), R.id.homeFragment_name));
    }

    @Test
    public void changePassword() throws Exception {
        openAccount(AccountMenuFragment.class, true);
        // The change-password screen is reached through the toolbar's options menu, not a menu
        // row.
        option(R.id.menu_change_password);
        ChangePasswordFragment form = shown(ChangePasswordFragment.class, null);
        // The checks run in this order: old password present, new password present, new password
        // at least 6 characters, confirmation present, confirmation equal to the new password.
        fill(form.submitButton, new Object[][] {
                {"Please enter old password.", form.oldPasswordInput, "wrongold"},
                {"Please enter your new password.", form.newPasswordInput, "abc"},
                {"Your new password should be at least 6 characters.", form.newPasswordInput, "secret2"},
                {"Please enter confirm new password.", form.confirmPasswordInput, "secret3"},
                {"New password does not matches with confirm password.", form.confirmPasswordInput, "secret2"}});
        // A wrong old password passes the form's checks but the server refuses it, leaving the
        // stored password, the screen and the button as they were.
        click(form.submitButton);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("The old password is wrong."));
        assertEquals("secret1", ApiServer.table("users").getJSONObject(0).getString("password"));
        assertSame(form, Jobs.current(main));
        assertTrue(form.submitButton.isEnabled());

        form.oldPasswordInput.setText("secret1");
        // With the right old password the change is saved, the menu is shown and no back stack
        // entry remains.
        expectToast(form.submitButton, R.string.fragment_create_post_toast_2);
        assertEquals("secret2", ApiServer.table("users").getJSONObject(0).getString("password"));
        shown(AccountMenuFragment.class, null);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void profileImageScreen() throws Exception {
        click(openAccount(AccountMenuFragment.class, true).getView().findViewById(R.id.homeFragment_profilePic));
        ProfileImageFragment screen = shown(ProfileImageFragment.class, null);
        // Uploading before picking shows a toast instead of sending.
        expectToast(screen.uploadButton, R.string.fragment_image_search_toast_3);
        click(screen.pickButton);
        // The fragment's request goes through its host activity, so the picker is answered on
        // main's shadow.
        pickImage(main);
        assertFalse(screen.codedImage.isEmpty());
        expectToast(screen.uploadButton, R.string.fragment_image_search_toast_1);
        shown(AccountMenuFragment.class, null);
        // The server and AppController both hold the name the fragment chose, with the .jpeg
        // ending.
        uploaded(screen.newImageName + ".jpeg");
    }

    @Test
    public void profileImageActivity() throws Exception {
        openAccount(AccountMenuFragment.class, true);
        option(R.id.menu_profile_image);
        // The option only records the started activity; Robolectric does not run it, so the test
        // builds it from the recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(EditProfileImageActivity.class.getName(), started.getComponent().getClassName());
        EditProfileImageActivity screen = Robolectric.buildActivity(EditProfileImageActivity.class, started).setup().get();
        expectToast(screen.uploadButton, R.string.select_an_image);
        click(screen.profileImage);
        pickImage(screen);
        assertFalse(screen.encodedImage.isEmpty());
        expectToast(screen.uploadButton, R.string.fragment_image_search_toast_1);
        uploaded(screen.newImageName + ".jpeg");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signOut() {
        AccountMenuFragment menu = openAccount(AccountMenuFragment.class, true);
        // Signing in left preferences behind for sign-out to clear.
        assertFalse(Jobs.prefs().getAll().isEmpty());
        click(menu.settingsRow);
        assertEquals(str(R.string.title_confirm_delete_data), dialogTitle(Jobs.dialog()));
        // The confirming press is run inside Jobs.exitStatus, which must report status 0.
        assertEquals(Integer.valueOf(0), Jobs.exitStatus(() -> Jobs.press(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(Jobs.prefs().getAll().isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void accountAction() throws Exception {
        click(openAccount(AccountMenuFragment.class, true).referralRow);
        // The referral row asks for confirmation first; only the positive press sends the request.
        assertEquals(str(R.string.title_delete_data_failed), dialogTitle(Jobs.dialog()));
        Jobs.press(DialogInterface.BUTTON_POSITIVE);
        // The test settles after the press, as click does, before reading the toast and the table.
        Jobs.settle();
        assertEquals(str(R.string.account_request_sent), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ApiServer.table("user_actions").length());
        // One user_actions row is recorded, for the signed-in seed user with id "1".
        assertEquals("1", ApiServer.table("user_actions").getJSONObject(0).getString("user_id"));
    }

    /** Starts the app (splash, main screen) as a guest or as the stored seed user and opens the account tab. */
    private <T extends Fragment> T openAccount(Class<T> expected, boolean signedIn) {
        if (signedIn) {
            // Storing the user before launch lets the app start signed in.
            Jobs.signIn(RuntimeEnvironment.getApplication());
        }
        main = Jobs.launch();
        // These tests treat nav_tab_2 as the account tab.
        main.bottomNavigation.setSelectedItemId(R.id.nav_tab_2);
        return shown(expected, null);
    }

    private <T extends Fragment> T shown(Class<T> type, Fragment not) {
        // When not is given, it must differ from the fragment found, so a caller can wait for a
        // replacement of a screen it already has.
        return Jobs.shown(main, type, not);
    }

    /** A menu row opens that screen; Back returns to the menu. */
    private AccountMenuFragment back(View row, Class<? extends Fragment> opens) {
        click(row);
        shown(opens, null);
        // Back must lead to an AccountMenuFragment, which is returned for the next row.
        main.onBackPressed();
        return shown(AccountMenuFragment.class, null);
    }

    /** A menu row's dialog; its positive button opens the web address in a browser. */
    private void opensWeb(View row, int title) {
        click(row);
        assertEquals(str(title), dialogTitle(Jobs.dialog()));
        // The positive press must start an ACTION_VIEW intent for exactly webUrl.
        Jobs.press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(ApiConstants.webUrl, intent.getDataString());
    }

    /** Picks an entry of the main screen's options menu. */
    private void option(int id) {
        main.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(id, 0);
    }

    private AccountMenuFragment reopen(AccountMenuFragment menu) {
        // Leaving for tab 1 and coming back rebuilds the menu, and passing the old menu as not
        // requires a fresh instance.
        main.bottomNavigation.setSelectedItemId(R.id.nav_tab_1);
        Jobs.settle();
        main.bottomNavigation.setSelectedItemId(R.id.nav_tab_2);
        return shown(AccountMenuFragment.class, menu);
    }

    /** Answers the gallery chooser the activity started (after any permission request) with a picture. */
    private void pickImage(Activity activity) {
        IntentForResult picker;
        // The loop skips any other started activity, such as a permission request, until it
        // reaches the chooser; running out of started activities fails the assertion.
        do {
            picker = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("no picker started", picker);
        } while (!Intent.ACTION_CHOOSER.equals(picker.intent.getAction()));
        // An 8 by 8 PNG is served for the content URI, so reading the picked image yields real
        // bitmap data.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The result is delivered and the main looper idled, so the result handling finishes
        // before the caller asserts.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** For each step: submitting shows the toast (none when null), then the field gets the value. */
    private void fill(View button, Object[][] steps) {
        for (Object[] step : steps) {
            // A null message means that step only sets the field and does not submit.
            if (step[0] != null) {
                expectToast(button, step[0]);
            }
            ((TextView) step[1]).setText((String) step[2]);
        }
    }

    /** Tapping the button shows this toast (a string resource id or the text). */
    private void expectToast(View button, Object toast) {
        String text = toast instanceof Integer ? str((Integer) toast) : (String) toast;
        // Counting toasts before the click keeps an older toast with the same text from passing.
        int before = ShadowToast.shownToastCount();
        click(button);
        assertTrue("no toast, expected " + text, ShadowToast.shownToastCount() > before);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void click(View view) {
        view.performClick();
        Jobs.settle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String dialogTitle(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The server keeps the upload under the new name (a placeholder would be a PNG) and the user has it. */
    private static void uploaded(String name) throws Exception {
        assertEquals(name, ApiServer.table("users").getJSONObject(0).getString("image"));
        URL url = new URL(ApiConstants.PROFILE_IMAGE_URL + name);
        // The content type checks that the stored file is served as JPEG at PROFILE_IMAGE_URL plus
        // the name.
        assertEquals("image/jpeg", ((HttpURLConnection) url.openConnection()).getContentType());
        assertEquals(name, AppController.getInstance().userImage);
    }
}
