/*
 * Robolectric tests for the file details screen and the screens it starts, run against the test
 * API server: shown fields and view counts, opening from a share link, the screenshot viewer,
 * reviews, favourites, sharing, abuse reports, and download and install. open builds
 * FileDetailsActivity from a fileId extra or a given intent and waits. Results are read from
 * views, from the toolbar menu, from the server's stored tables through row, and from started
 * intents through next. Reviews and reports show a sign-in error for a guest, so those tests call
 * Jobs.signIn and open a fresh screen. outcome and install reduce one install attempt to one
 * string: a queued download, a dialog message or a toast.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiConstants;

import com.android.volley.RequestQueue;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.FileDetailsActivity;
import com.garlefen.tinyappstore.activity.ImageGalleryActivity;
import com.garlefen.tinyappstore.activity.ReportAbuseActivity;
import com.garlefen.tinyappstore.activity.ReviewActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import testing.Jobs;

/** File details, screenshots, reviews, favourites, share, report, download and install. */
@RunWith(RobolectricTestRunner.class)
public class FileDetailsJobsTest {
    /**
     * The Robolectric application, used for strings, the package manager, resolving links and
     * sending broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Jobs.startServer();
    }

    @Test
    public void detailsFromRowAndFromLink() throws Exception {
        // Set on the app singleton before open, so the screen is built with advertising on.
        AppController.getInstance().showAdvertising = "1";
        FileDetailsActivity a = open("1");
        assertEquals("Pocket Notes", text(a, R.id.tv_title));
        assertEquals("Notes", text(a, R.id.tv_cat_name));
        assertEquals("1.2", text(a, R.id.tv_app_version_name));
        assertEquals("4 MB", text(a, R.id.tv_file_size));
        assertEquals("120", text(a, R.id.tv_download_amount));
        assertEquals(DateFormat.getDateInstance().format(new Date(1700000000000L)), text(a, R.id.tv_created_at_value));
        assertEquals(DateFormat.getDateInstance().format(new Date(1700500000000L)), text(a, R.id.tv_updated_at_value));
        assertEquals("Write short notes and keep them in lists.", text(a, R.id.tv_desc_details).trim());
        assertEquals("Reviews (2)", text(a, R.id.tv_review));
        assertEquals("4.5 / 5", text(a, R.id.tv_reviewRated));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewDetail).getVisibility());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rvReviewsList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardRelated).getVisibility());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rvRelatedList)).getAdapter().getItemCount());
        // The stored view count is read after opening, so it includes this visit.
        assertEquals("241", row("files", "id", "1").getString("views"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConstants.shareBaseUrl + "2"));
        // resolveActivity finds the activity registered for a share link. Opening it must load
        // file 2 from the id at the end of the link.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(FileDetailsActivity.class.getName(), target.activityInfo.name);
        // setClassName points the link intent at the resolved activity, so it is built with the
        // link as its data and no fileId extra.
        FileDetailsActivity b = open(link.setClassName(app, target.activityInfo.name));
        assertEquals("Easy Calculator", text(b, R.id.tv_title));
        assertEquals("181", row("files", "id", "2").getString("views"));
    }

    @Test
    public void screenshotOpensViewerAndCloseFinishesIt() {
        FileDetailsActivity a = open("1");
        // The screenshot row here is the view with id rvReviewsList. It is measured and laid out
        // at 2000 by 1000 so that a second child exists to click.
        RecyclerView gallery = a.findViewById(R.id.rvReviewsList);
        gallery.measure(2000, 1000);
        gallery.layout(0, 0, 2000, 1000);
        gallery.getChildAt(1).performClick();
        Intent shot = next(a);
        assertEquals(ImageGalleryActivity.class.getName(), shot.getComponent().getClassName());
        // The clicked screenshot's image name is passed on as the imgImage extra.
        assertEquals("notes_shot_2.png", shot.getStringExtra("imgImage"));
        ImageGalleryActivity viewer = Robolectric.buildActivity(ImageGalleryActivity.class, shot).setup().get();
        viewer.findViewById(R.id.icon_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void writeReviewAndSeeItListed() throws Exception {
        // A tap on publish by a guest only shows the sign-in error.
        open("1").findViewById(R.id.reviewPublishBtn).performClick();
        assertEquals(app.getString(R.string.error_sign_in_first), ShadowToast.getTextOfLatestToast());
        Jobs.signIn(app);
        // A fresh screen is opened after signing in.
        FileDetailsActivity a = open("1");
        View publish = a.findViewById(R.id.reviewPublishBtn);
        publish.performClick();
        // The title is checked before the description, and each missing one gives its own toast.
        assertEquals(app.getString(R.string.error_enter_review_title), ShadowToast.getTextOfLatestToast());
        a.reviewTitleEditText.setText("Nice");
        publish.performClick();
        assertEquals(app.getString(R.string.error_enter_review_description), ShadowToast.getTextOfLatestToast());
        a.reviewCommentEditText.setText("Works well");
        a.reviewRatingBar.setRating(4);
        publish.performClick();
        Jobs.settle();
        JSONObject stored = row("reviews", "title", "Nice");
        // Joined with | so one assertion covers description, rating 4, user 1 and file 1.
        assertEquals("Works well|4|1|1", stored.getString("description") + "|" + stored.getString("rating") + "|"
                + stored.getString("user_id") + "|" + stored.getString("content_id"));
        assertEquals("", a.reviewTitleEditText.getText().toString());
        // The positive button of the success dialog shows the new count, 3.
        assertEquals("Reviews (3)", Jobs.dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Jobs.press(AlertDialog.BUTTON_POSITIVE);
        Intent reviews = next(a);
        assertEquals(ReviewActivity.class.getName(), reviews.getComponent().getClassName());
        ReviewActivity list = Robolectric.buildActivity(ReviewActivity.class, reviews).setup().get();
        Jobs.settle();
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
        // The new review comes first in the review list.
        assertEquals("Nice", list.reviews.get(0).title);
    }

    @Test
    public void favouriteFollowsTheServerWithoutLooping() throws Exception {
        List<String> checks = new ArrayList<>();
        // Records each favorite_check request the queue accepts, so the number the screen sends
        // can be bounded. The list is synchronized because Volley can report events from its
        // worker threads.
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith("favorite_check")) {
                synchronized (checks) {
                    checks.add(request.getUrl());
                }
            }
        });
        Jobs.signIn(app);
        FileDetailsActivity a = open("2");
        // File 2 starts as a favourite of the signed-in user, so favorite is hidden and unFavorite
        // is the item to use.
        assertFalse(menu(a).findItem(R.id.favorite).isVisible());
        a.onOptionsItemSelected(menu(a).findItem(R.id.unFavorite));
        Jobs.settle();
        assertEquals(0, ApiServer.table("favorites").length());
        assertTrue(menu(a).findItem(R.id.favorite).isVisible());
        assertFalse(menu(a).findItem(R.id.unFavorite).isVisible());
        a.onOptionsItemSelected(menu(a).findItem(R.id.favorite));
        Jobs.settle();
        assertEquals("2", row("favorites", "user_id", "1").getString("content_id"));
        assertTrue(menu(a).findItem(R.id.unFavorite).isVisible());
        synchronized (checks) {
            // A bound of four allows checks on opening and after each change, but fails if a check
            // keeps starting another.
            assertTrue("favourite checks sent: " + checks.size(), checks.size() <= 4);
        }

        // Answers without data: the check keeps the state; adding is reported and the item works again.
        ApiServer.setReply("*", 200, new JSONObject().put("status", 200).put("error", false));
        // The state is forced to no and the menu rebuilt, so the favorite item is the one shown
        // before it is pressed.
        a.favoriteState = "no";
        a.invalidateOptionsMenu();
        Jobs.settle();
        a.onOptionsItemSelected(menu(a).findItem(R.id.favorite));
        Jobs.settle();
        // The add answer carries no data, so the state stays no, the item is enabled again and the
        // loading bar is hidden.
        assertEquals("no", a.favoriteState);
        assertTrue(menu(a).findItem(R.id.favorite).isEnabled());
        assertEquals(View.INVISIBLE, a.loadingBar.getVisibility());
    }

    @Test
    public void shareCarriesTitleAndLink() {
        FileDetailsActivity a = open("1");
        a.onOptionsItemSelected(menu(a).findItem(R.id.share));
        Intent chooser = next(a);
        // Sharing goes through a chooser. The wrapped SEND intent carries the share text followed
        // by the link that ends in file id 1.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.share_content, "Pocket Notes") + ApiConstants.shareBaseUrl + "1",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Apps", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void reportAbuse() throws Exception {
        FileDetailsActivity a = open("1");
        a.onOptionsItemSelected(menu(a).findItem(R.id.report_abuse));
        Intent report = next(a);
        // A guest submit on a fresh report screen shows the sign-in error. The screen is built
        // again from the same intent after signing in.
        Robolectric.buildActivity(ReportAbuseActivity.class, report).setup().get().submitButton.performClick();
        assertEquals(app.getString(R.string.error_sign_in_first), ShadowToast.getTextOfLatestToast());
        Jobs.signIn(app);
        ReportAbuseActivity r = Robolectric.buildActivity(ReportAbuseActivity.class, report).setup().get();
        r.submitButton.performClick();
        assertEquals(app.getString(R.string.error_enter_report_reason), ShadowToast.getTextOfLatestToast());
        r.reasonInput.setText("Shows ads everywhere");
        r.submitButton.performClick();
        Jobs.settle();
        JSONObject stored = row("reports", "content_id", "1");
        // The reason and the user id 1 are checked together in one string.
        assertEquals("Shows ads everywhere|1", stored.getString("report_abuse") + "|" + stored.getString("user_id"));
        assertEquals(app.getString(R.string.account_report_sent), Jobs.message(Jobs.dialog()));
        Jobs.press(AlertDialog.BUTTON_POSITIVE);
        // Pressing OK on the sent dialog finishes the report screen.
        assertTrue(r.isFinishing());
    }

    @Test
    public void downloadAndInstall() throws Exception {
        // The external storage root is set to the public storage directory, so the download
        // destination and the file made below share one directory tree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ActivityController<FileDetailsActivity> screen = Robolectric.buildActivity(FileDetailsActivity.class,
                new Intent(app, FileDetailsActivity.class).putExtra("fileId", "1")).setup();
        Jobs.settle();
        // Paused and resumed, the screen still listens for its download once.
        screen.pause().resume();
        // Exactly one receiver for download completion means pausing and resuming did not leave a
        // second registration.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size());
        FileDetailsActivity a = screen.get();
        a.downloadButton.performClick();
        Jobs.settle();
        assertEquals(app.getString(R.string.downloading), a.downloadButton.getText().toString());
        assertEquals(View.VISIBLE, a.downloadProgressBar.getVisibility());
        // The request is looked up by the id the screen stored, which ties the queued download to
        // this click.
        DownloadManager.Request request = shadowOf(a.downloadManager).getRequest(a.downloadId);
        ShadowDownloadManager.ShadowRequest download = shadowOf(request);
        assertEquals(ApiConstants.BASE_URL + "downloads/pocket-notes.apk", download.getUri().toString());
        assertTrue(download.getDestination().getPath().endsWith("/Download/Pocket Notes.apk"));
        // Starting a download adds one to the server's download count and records a track. For a
        // guest, the track's user is 0 and userId stays null.
        assertEquals("121", row("files", "id", "1").getString("downloads"));
        assertEquals("0", row("tracks", "content_id", "1").getString("user_id"));
        assertNull(a.userId);
        // Example: 50 of 200 bytes is 25, so the progress bar must come to show 25. Jobs.loop
        // waits for that.
        download.setTotalSize(200);
        download.setBytesSoFar(50);
        assertTrue(Jobs.loop(() -> a.downloadProgressBar.getProgress() == 25));

        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pocket Notes.apk");
        // The apk is created at the download destination so that a file exists when completion is
        // broadcast. The | operator, unlike ||, runs createNewFile even when mkdirs succeeds.
        assertTrue(apk.getParentFile().mkdirs() | apk.createNewFile());
        // The completion broadcast carries this download's id, and idling the main looper delivers
        // it.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, a.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.downloadProgressBar.getVisibility());
        Intent install = next(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.garlefen.tinyappstore.fileprovider", install.getData().toString().replaceAll("(//[^/]*)/.*", "$1"));
        // The installer needs read permission on the content URI, both after completion and when
        // the button is tapped again.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The install button opens the installer again.
        a.downloadButton.performClick();
        Intent again = next(a);
        assertEquals(install.getData(), again.getData());
        assertTrue((again.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        a.finish();
    }

    @Test
    public void installRules() {
        FileDetailsActivity a = open("7");
        // File 7 is restricted for a guest, so the first tap only gives the restricted toast.
        assertEquals(app.getString(R.string.content_restricted), clickInstall(a));
        // With installCheckFlag 1 and no permission to install packages, the screen asks to allow
        // unknown sources. OK opens that settings page.
        a.installCheckFlag = "1";
        assertEquals(app.getString(R.string.install_app_alert, app.getString(R.string.app_name)), clickInstall(a));
        Jobs.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", next(a).getAction());
        // Once package installs are allowed and the file's role is 0, a tap queues a download.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        a.contentRoleId = "0";
        assertEquals("download", clickInstall(a));

        String update = app.getString(R.string.update_msg);
        String installed = app.getString(R.string.already_avail);
        // Each case is user role, file role and installed flag. File role 11 downloads for roles 1
        // and 11 but gives the update message for role 10. An installed flag of 1 gives the update
        // message to a guest and the already-available message to role 1.
        assertEquals(update, install(a, null, "0", "1"));
        assertEquals("download", install(a, "1", "11", "0"));
        assertEquals(installed, install(a, "1", "0", "1"));
        assertEquals("download", install(a, "10", "10", "0"));
        assertEquals(update, install(a, "10", "11", "0"));
        assertEquals("download", install(a, "11", "11", "0"));
        a.finish();

        // An installed package with a launcher activity makes file 1 show Open, and a tap launches
        // that package instead of downloading.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "org.example.pocketnotes";
        notes.setLongVersionCode(12);
        shadowOf(app.getPackageManager()).installPackage(notes);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = notes.packageName;
        launcher.activityInfo.name = "Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(notes.packageName), launcher);
        FileDetailsActivity b = open("1");
        assertEquals(app.getString(R.string.open), b.downloadButton.getText().toString());
        b.downloadButton.performClick();
        assertEquals(notes.packageName, next(b).getComponent().getPackageName());
    }

    /** Runs startInstallFlow for a user role (null: guest) and the file's role and "already installed" flag. */
    private String install(FileDetailsActivity a, String userRole, String contentRole, String installedFlag) {
        // A guest has no user id. Any other role is given user id 1.
        a.userId = userRole == null ? null : "1";
        a.userRoleId = userRole;
        a.contentRoleId = contentRole;
        a.installedFlag = installedFlag;
        // Calls startInstallFlow directly rather than through the button.
        return outcome(a, a::startInstallFlow);
    }

    private String clickInstall(FileDetailsActivity a) {
        return outcome(a, a.downloadButton::performClick);
    }

    /** "download" when a download was queued, else the new dialog's message, else the latest toast. */
    private static String outcome(FileDetailsActivity a, Runnable action) {
        // The latest dialog and the request count are taken first, so a new dialog or queued
        // download can be told apart from earlier ones. Toasts are reset so an old toast is not
        // read.
        Dialog before = ShadowDialog.getLatestDialog();
        int downloads = shadowOf(a.downloadManager).getRequestCount();
        ShadowToast.reset();
        action.run();
        Jobs.settle();
        if (shadowOf(a.downloadManager).getRequestCount() > downloads) {
            return "download";
        }
        // A changed latest dialog means the action opened one, and its message takes precedence
        // over any toast.
        return ShadowDialog.getLatestDialog() != before ? Jobs.message(Jobs.dialog()) : ShadowToast.getTextOfLatestToast();
    }

    private FileDetailsActivity open(String fileId) {
        return open(new Intent(app, FileDetailsActivity.class).putExtra("fileId", fileId));
    }

    private static FileDetailsActivity open(Intent intent) {
        FileDetailsActivity a = Robolectric.buildActivity(FileDetailsActivity.class, intent).setup().get();
        Jobs.settle();
        return a;
    }

    /** The next started activity, past the storage permission request. */
    private static Intent next(Activity a) {
        Intent intent;
        do {
            intent = shadowOf(a).getNextStartedActivity();
        } while (intent != null && intent.getAction() != null && intent.getAction().endsWith("REQUEST_PERMISSIONS"));
        return intent;
    }

    private static Menu menu(FileDetailsActivity a) {
        // The screen's options live on its own toolbar, so the menu items are read from it.
        return ((Toolbar) a.findViewById(R.id.toolbar_details)).getMenu();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last row of a server store whose key has that value. */
    private static JSONObject row(String table, String key, String value) throws Exception {
        JSONArray rows = ApiServer.table(table);
        JSONObject found = null;
        // The whole table is scanned and the last match kept, so the newest stored row is chosen
        // over older rows with the same value.
        for (int i = 0; i < rows.length(); i++) {
            if (value.equals(rows.getJSONObject(i).optString(key))) {
                found = rows.getJSONObject(i);
            }
        }
        // Fails with the table, key and value named when no row matches.
        assertTrue(table + " has no " + key + " " + value, found != null);
        return found;
    }
}
