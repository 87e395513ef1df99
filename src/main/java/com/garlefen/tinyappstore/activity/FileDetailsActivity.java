/*
 * Shows one store item's details and lets the user download, install, rate, share, report and
 * favorite it. onCreate takes the item id from a deep-link query parameter or an intent extra. It
 * then queues Volley requests for the details, a view count and gallery images, plus related ads
 * when advertising is on; each response and error listener is handed this activity. The download
 * path runs checkUnknownSourcesAndInstall, then startInstallFlow, which checks user and content
 * roles before startDownload enqueues the file with DownloadManager in the public Downloads
 * folder. A completion receiver built with this activity is registered in onResume and removed in
 * onPause, and installDownloadedApk reopens the same file by name through a FileProvider URI.
 */
package com.garlefen.tinyappstore.activity;

import app.adapters.ImageListAdapter;

import app.callbacks.PaddingRunnable;
import app.callbacks.NoOpClickListener;
import app.callbacks.ActionClickListener;
import app.callbacks.FileDetailsErrorListener;
import app.callbacks.FileDetailsResponseListener;
import app.callbacks.ClickDispatcher;
import app.callbacks.AdListenerProxy;
import app.config.LoggingResponseListener;
import app.config.ViewCountResponseListener;
import app.content.SearchFormFragment;

import app.download.DownloadProgressTask;
import app.download.ReceiverRegistrar;
import app.receivers.DownloadCompleteReceiver;

import api.ApiConstants;

import app.util.ErrorLogger;

import android.Manifest;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are public, which lets the callback, receiver and task classes that are given this
 * activity reach them directly.
 */
public class FileDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    public String shareUrl;
    public String userId;
    public String contentId;
    public String fileId;
    public String imageName;
    public String categoryTitle;
    /**
     * userRoleId and contentRoleId are parsed with Integer.parseInt in startInstallFlow, so by
     * then they must hold decimal integers; null or other text throws NumberFormatException.
     */
    public String userRoleId;
    public String contentRoleId;
    public String appTitle;
    public String aboutContent;
    public String volume;
    public String downloadUrl;
    public String appLicense;
    /**
     * Compared with "0" in checkUnknownSourcesAndInstall: "0" skips the unknown-sources check, any
     * other value runs it, and null throws NullPointerException there.
     */
    public String installCheckFlag;
    public String versionName;
    /**
     * Only the exact string "1" counts as installed in startInstallFlow; null or any other value
     * lets the download start.
     */
    public String installedFlag;
    public String versionCode;
    public String viewCount;
    public String downloads;
    public String requiredAndroidVersion;
    public String ageLimit;
    public String createdAt;
    public String updatedAt;
    public String starsAverage;
    public String categoryTypeTitle;
    public String latestChangelog;
    public String publisherName;
    public String downloadType;
    public TextView titleText;
    public TextView categoryText;
    public TextView publisherText;
    public TextView versionNameText;
    public TextView downloadAmountText;
    public TextView downloadText;
    public TextView downloadTypeText;
    public TextView fileSizeText;
    public TextView contentTypeText;
    public TextView createdAtText;
    public TextView updatedAtText;
    public TextView ratingText;
    public TextView reviewCountText;
    public TextView descriptionText;
    public TextView changelogText;
    public TextView reviewText;
    public TextView totalReviewsText;
    public TextView totalStarsText;
    public ImageView fileImage;
    public MaterialToolbar toolbar;
    public ProgressBar loadingBar;
    public ProgressBar downloadProgressBar;
    public MaterialCardView galleryCard;
    public MaterialCardView relatedCard;
    public String showAdvertising;

    public RecyclerView relatedRecyclerView;
    public RecyclerView galleryRecyclerView;

    public ImageListAdapter relatedAdapter;
    public ImageListAdapter galleryAdapter;
    public MaterialButton downloadButton;
    public View dividerView;
    public RatingBar reviewRatingBar;
    public MaterialCardView reviewsCard;
    public TextInputEditText reviewTitleEditText;
    public TextInputEditText reviewCommentEditText;
    public MaterialButton reviewButton;
    /**
     * openReviews calls equals on this, so it must be non-null before the ratings menu item is
     * used.
     */
    public String totalReviews;
    public String reviewCount;
    public DownloadManager downloadManager;
    /**
     * Id returned by DownloadManager.enqueue for the latest download; it stays 0 until
     * startDownload runs.
     */
    public long downloadId;
    /**
     * Assigned only in onCreateOptionsMenu, and only when userId is non-null, so for a guest both
     * stay null.
     */
    public MenuItem favoriteItem;
    public MenuItem unFavoriteItem;
    /**
     * Backing lists for the related-ads and gallery lists; loadGallery gives the adapter this same
     * galleryItems object, so filling or clearing the list changes what that adapter shows once it
     * is notified.
     */
    public final ArrayList relatedItems = new ArrayList<>();
    public final ArrayList galleryItems = new ArrayList<>();

    /**
     * Starts as "no"; onPrepareOptionsMenu shows the add item for "no", the remove item for "yes",
     * and leaves both unchanged for any other value.
     */
    public String favoriteState;

    /**
     * Final and created once per activity, so the same instance is registered in each onResume and
     * unregistered in each onPause.
     */
    public final DownloadCompleteReceiver downloadReceiver;

    public FileDetailsActivity() {
        new SearchFormFragment();
        getSupportFragmentManager();
        favoriteState = "no";
        // The receiver gets its reference to this activity at construction time, before onCreate
        // has found any views.
        downloadReceiver = new DownloadCompleteReceiver(2, this, false);
    }

    /**
     * Rebuilds the path that startDownload used: the Downloads folder plus apkFileName(appTitle).
     * If appTitle changes between download and install, the file is not found. Example: title
     * "Maps/Lite" looks for Download/Maps_Lite.apk. When the file exists, the system installer
     * opens with a content URI; a missing file, a failed URI or a failed start is only logged.
     */
    public static void installDownloadedApk(FileDetailsActivity activity) {
        Log.d("MyTag", "Start installing APK!");

        String destinationFileName = apkFileName(activity.appTitle);
        File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File apkFile = new File(downloadsFolder, destinationFileName);
        String apkFilePath = apkFile.getAbsolutePath();

        File downloadedFile = new File(apkFilePath);
        if (downloadedFile.exists()) {
            Log.d("MyTag", "File exists!");
            // Use FileProvider to get a content:// URI
            try {
                // The authority must equal the FileProvider authority declared for this package,
                // or getUriForFile throws IllegalArgumentException, which the catch below logs. A
                // content URI is used because handing file URIs to other apps throws
                // FileUriExposedException from Android 7 on.
                Uri apkUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider",downloadedFile);
                Log.d("MyTag", "APK URI: " + apkUri.toString());

                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Grant permission to read the URI
                installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear any existing activities on top
                installIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                activity.startActivity(installIntent);

            } catch (Exception e) {
                // Handle any exceptions that may occur while building the URI or starting the installer
                Log.e("MyTag", "Error installing APK: " + e.getMessage());
            }
        } else {
            // Handle the case where the file does not exist.
            Log.d("MyTag", "Handle the case where the file does not exist: " + apkFilePath);
        }
    }

    /**
     * Slashes and backslashes become underscores so the title cannot add directory levels to the
     * path. String.valueOf turns a null title into "null", giving "null.apk". Example: "A/B\C"
     * becomes "A_B_C.apk".
     */
    private static String apkFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_') + ".apk";
    }

    /**
     * Returns the installed version code of packageName, or 0 when the package manager does not
     * know the package. On Android 9 and later, getLongVersionCode combines versionCodeMajor in
     * the high 32 bits with versionCode; older releases only have the int versionCode.
     */
    public static long getInstalledVersionCode(FileDetailsActivity context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            long versionCode;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // For Android 9.0 or higher, use getLongVersionCode()
                versionCode = packageInfo.getLongVersionCode();
            } else {
                // For lower versions, use versionCode
                versionCode = packageInfo.versionCode;
            }
            Log.d("MyTag", "App is installed. Version: " + versionName + " (Code: " + versionCode + ")");
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("MyTag", "App is not installed."+packageName);
            return 0;
        }
    }

    /**
     * Entry point of the install path. When installCheckFlag is "0" it goes straight to
     * startInstallFlow. Otherwise it first checks whether this app may install packages, and
     * startInstallFlow runs only when that is allowed.
     */
    public static void checkUnknownSourcesAndInstall(FileDetailsActivity activity) {
        if(activity.installCheckFlag.equals("0")){
            activity.startInstallFlow();
        }else {
            Log.d("MyTag", "Install Unknown Apps !");
            // Determine minimum API level and use appropriate method
            boolean canRequestPackageInstalls;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8 the permission is per app, covering the declared
                // REQUEST_INSTALL_PACKAGES and the user's toggle for this app.
                canRequestPackageInstalls = activity.getPackageManager().canRequestPackageInstalls();
            } else {
                try {
                    // Before Android 8 the device-wide unknown-sources setting applies; only the
                    // value 1 counts as allowed, and a missing setting is treated as blocked.
                    canRequestPackageInstalls = (Settings.Secure.getInt(activity.getContentResolver(),Settings.Secure.INSTALL_NON_MARKET_APPS) == 1);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    canRequestPackageInstalls = false;
                }
            }

            // Exactly one of this block and the next runs, since both test the same flag; when
            // installs are blocked, this call shows the dialog and downloads nothing.
            if (!canRequestPackageInstalls) {
                // Unknown sources are blocked, prompt the user to enable them
                Log.d("MyTag", "Install Unknown Apps: Not Allow");

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.information);

                // The app name is inserted into the install_app_alert format string.
                String body = activity.getString(R.string.install_app_alert, activity.getString(R.string.app_name));
                builder.setMessage(body);

                builder.setPositiveButton(R.string.settings, new ActionClickListener(activity, 1));
                builder.setNegativeButton(R.string.okay, new NoOpClickListener(1));
                builder.show();
            }

            // Unknown sources are already allowed, proceed with installation
            if (canRequestPackageInstalls) {
                Log.d("MyTag", "Install Unknown Apps: Allow");
                activity.startInstallFlow();
            }
        }
    }

    /**
     * When totalReviews is "0", only a login_alert toast is shown. Otherwise ReviewActivity opens
     * with fileId under "contentId" and the title under "theTitle".
     */
    public final void openReviews() {
        if(totalReviews.equals("0")){
            Toast.makeText(getApplicationContext(),getString(R.string.login_alert),Toast.LENGTH_LONG).show();
        }else {
            Intent intent = new Intent(FileDetailsActivity.this, ReviewActivity.class);
            intent.putExtra("contentId", fileId);
            intent.putExtra("theTitle", appTitle);
            startActivity(intent);
        }
    }

/**
 * Reached from startInstallFlow once the role checks pass. It disables the button and queues two
 * Volley posts, a download count and a download track; their responses do not gate anything here.
 * It then enqueues the file with DownloadManager without waiting for them. The file goes to the
 * public Downloads folder under apkFileName(appTitle), the name installDownloadedApk looks for,
 * and a background DownloadProgressTask is started with this activity.
 */
public final void startDownload(){
    Log.d("MyTag", "Download starting...");
    downloadButton.setEnabled(false);
    downloadButton.setText(R.string.downloading);

    String theFileId = fileId;

    JSONObject countBody = new JSONObject();
    try {

        countBody.put("api_id", "1");
        countBody.put("api_key", "YOUR_API_KEY");
        countBody.put("id", theFileId);

    } catch (JSONException e) {
        e.printStackTrace();
    }
    String url1 = ApiConstants.downloadCountUrl;
    JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(url1, countBody, new LoggingResponseListener(13), new FileDetailsErrorListener(this, 0));

    // Each attempt may take 60000 ms; Volley's default retry count and backoff multiplier still
    // apply on top of that timeout.
    jsonObjectRequest1.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    AppController.getInstance().addToRequestQueue(jsonObjectRequest1);

    // Downloads without a logged-in user are tracked with user id "0"
    // (the field itself stays null, so the rest of the screen still treats the user as a guest)
    String theUserId = userId;
    if (theUserId == null) {
        theUserId = "0";
    }
    String theContentId = contentId;
    JSONObject trackBody = new JSONObject();
    try {

        trackBody.put("api_id", "1");
        trackBody.put("api_key", "YOUR_API_KEY");
        trackBody.put("user_id", theUserId);
        trackBody.put("content_id", theContentId);
        trackBody.put("device_type_id", 4);
    } catch (JSONException e) {
        e.printStackTrace();
    }

    String url2 = ApiConstants.trackUrl;
    JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(url2, trackBody, new LoggingResponseListener(12), new FileDetailsResponseListener(this, 0));

    jsonObjectRequest2.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    AppController.getInstance().addToRequestQueue(jsonObjectRequest2);

    downloadProgressBar.setVisibility(View.VISIBLE);

    // downloadUrl must be an http or https URL, because DownloadManager.Request throws
    // IllegalArgumentException for other schemes; Uri.parse throws NullPointerException when given
    // null.
    Uri source = Uri.parse(downloadUrl);
    DownloadManager.Request request = new DownloadManager.Request(source);
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName(appTitle));

    Intent intent = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

    // The system notification stays visible while the download runs and after it completes.
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName(appTitle));

    // enqueue returns at once and the download runs in the system service.
    // ACTION_DOWNLOAD_COMPLETE is broadcast when it finishes, and downloadReceiver hears it only
    // while registered, between onResume and onPause.
    downloadId = downloadManager.enqueue(request);

    // The task runs off the main thread with this activity, so any view changes it makes have to
    // be posted back to the UI thread.
    new Thread(new DownloadProgressTask(this, 17)).start();
}

    /**
     * Posts the id to the info endpoint. The response listener built with this activity gets the
     * result later on the main thread, so nothing here waits for it. The body object comes from
     * ErrorLogger.newJsonBody, given the loading bar.
     */
    public final void loadAppDetails(String fileId) {

        JSONObject j1 = ErrorLogger.newJsonBody(loadingBar, DEFAULT_ZERO);

        try {

            j1.put("api_id", "1");
            j1.put("api_key", "YOUR_API_KEY");
            j1.put("id", fileId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url1 = ApiConstants.infoUrl;
        JsonObjectRequest jsonObjectRequest1 =  new JsonObjectRequest(url1, j1, new FileDetailsResponseListener(this, 7), new FileDetailsErrorListener(this, 8));

        jsonObjectRequest1.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest1);

    }

    /**
     * Posts the id to the view-count endpoint once per call. onCreate calls it once per launch
     * that carries an id, so a recreated activity, such as after rotation, counts again.
     */
    public final void countView(String fileId) {

        JSONObject j2 = new JSONObject();

        try {

            j2.put("api_id", "1");
            j2.put("api_key", "YOUR_API_KEY");
            j2.put("id", fileId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url2 = ApiConstants.viewCountUrl;
        JsonObjectRequest jsonObjectRequest2 =  new JsonObjectRequest(url2, j2, new ViewCountResponseListener(13), new FileDetailsErrorListener(this, 1));
        jsonObjectRequest2.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest2);

    }

    /**
     * setContentView must come before every findViewById below. The item id comes from a deep-link
     * URI's id query parameter; when there is no data URI, it comes from a fileId extra. When the
     * resulting id is null, or there is neither, no request is made.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_details);

        if(SplashActivity.language != null){
            // SplashActivity.language, when set, overrides the default language for this screen.
            ApiConstants.setLocale(FileDetailsActivity.this, new Locale(SplashActivity.language) );
        }else{
            ApiConstants.setLocale(FileDetailsActivity.this, new Locale(ApiConstants.defaultLanguage) );
        }

        // Request code 10 is the one onRequestPermissionsResult matches there; the result is only
        // logged, so the screen continues either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.d("MyTag", "Permission is granted.");
        } else {
            Log.d("MyTag", "Permission is not granted.");
            ActivityCompat.requestPermissions(FileDetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
        }

        SharedPreferences sp = getSharedPreferences("USER_SHARED", MODE_PRIVATE);
        String theTextSize = sp.getString("text_size", String.valueOf(16));

        loadingBar = findViewById(R.id.fileprog);
        downloadProgressBar = findViewById(R.id.downloadProgress);
        titleText = findViewById(R.id.tv_title);
        categoryText = findViewById(R.id.tv_cat_name);
        publisherText = findViewById(R.id.tv_views);
        versionNameText = findViewById(R.id.tv_app_version_name);
        downloadAmountText = findViewById(R.id.tv_download_amount);
        reviewText = findViewById(R.id.tv_review);
        downloadText = findViewById(R.id.tv_download_text);
        downloadTypeText = findViewById(R.id.tv_required_android_version);
        fileSizeText = findViewById(R.id.tv_file_size);
        contentTypeText = findViewById(R.id.tv_age_limit);
        createdAtText = findViewById(R.id.tv_created_at_value);
        updatedAtText = findViewById(R.id.tv_updated_at_value);
        descriptionText = findViewById(R.id.tv_desc_details);
        changelogText = findViewById(R.id.lblDetailsText);
        fileImage = findViewById(R.id.file_img);
        galleryCard = findViewById(R.id.cardViewDetail);
        dividerView = findViewById(R.id.divider_card_view);

        showAdvertising = ((AppController) this.getApplication()).showAdvertising;
        reviewsCard = findViewById(R.id.card_reviews);
        reviewTitleEditText = findViewById(R.id.reviewEditText);
        reviewCommentEditText = findViewById(R.id.reviewCommentEditText);
        totalReviewsText = findViewById(R.id.tv_reviewUserName);
        totalStarsText = findViewById(R.id.tv_reviewUserComment);
        ratingText = findViewById(R.id.tv_reviewRated);
        reviewCountText = findViewById(R.id.tv_reviewLastUpdate);
        reviewButton = findViewById(R.id.reviewPublishBtn);
        reviewRatingBar = findViewById(R.id.reviewRatingBar);
        relatedCard = findViewById(R.id.cardRelated);
        // Starts hidden even when advertising is on; nothing in onCreate shows it.
        relatedCard.setVisibility(View.GONE);

        ImageView shareIcon = findViewById(R.id.icon_share);

        downloadButton = findViewById(R.id.download_button);
        // Starts disabled; this class itself only ever disables it.
        downloadButton.setEnabled(false);

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // A missing user_id means a guest. userRoleId is read only for signed-in users, so it
        // stays null for guests, and startInstallFlow checks userId first for that reason.
        userId = sp.getString("user_id", null);
        if(userId != null) {
            userRoleId = sp.getString("user_role_id", null);
        }

        // Related ads load only when the app-level flag is exactly "1"; otherwise
        // relatedRecyclerView and relatedAdapter stay null.
        if ("1".equals(showAdvertising)) {

            relatedRecyclerView = findViewById(R.id.rvRelatedList);
            relatedRecyclerView.setHasFixedSize(true);

            relatedAdapter = new ImageListAdapter(this, relatedItems);
            relatedItems.clear();
            ErrorLogger.applyLayoutManager(DEFAULT_ZERO, relatedRecyclerView);
            relatedRecyclerView.setAdapter(relatedAdapter);

            JSONObject body = ErrorLogger.newJsonBody(loadingBar, DEFAULT_ZERO);

            try {

                body.put("api_id", "1");
                body.put("api_key", "YOUR_API_KEY");
                body.put("ad_type_id", 3);
                body.put("ad_place_id", 13);
                body.put("limit", 8);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            String url3 = ApiConstants.adsUrl;
            JsonObjectRequest jsonObjectRequest3 = new JsonObjectRequest(url3, body, new FileDetailsResponseListener(this, 2), new FileDetailsErrorListener(this, 3));

            AppController.getInstance().addToRequestQueue(jsonObjectRequest3);

        }

        String theAdUnitId = ((AppController) this.getApplication()).bannerAdUnitId;

        // No banner is built without an ad unit id. With one, the AdView is added, but its
        // containers become visible here only when bannerAdStatus is "1".
        if(theAdUnitId != null) {

            FrameLayout frameLayout = findViewById(R.id.lytBanner);
            RelativeLayout adContainerLayout = findViewById(R.id.adViewContainerLayout);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(theAdUnitId);
            adContainerLayout.addView(adView);

            if("1".equals(((AppController) this.getApplication()).bannerAdStatus)) {
                frameLayout.setVisibility(View.VISIBLE);
                adContainerLayout.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }

            // Runs 4000 ms later through a Handler on the main thread's looper.
            new Handler().postDelayed(new PaddingRunnable(frameLayout, adView, 0), 4000);

            adView.setAdListener(new AdListenerProxy(this, frameLayout, adContainerLayout, 0));
        }

        Intent intent = getIntent();

        Uri data = intent.getData();

        // On the deep-link path, fileId and contentId both take the same id query parameter, and
        // the share link is shareBaseUrl followed by that id.
        if (data != null) {

            fileId = data.getQueryParameter("id");
            contentId = data.getQueryParameter("id");
            shareUrl = ApiConstants.shareBaseUrl + fileId;

            if(fileId != null){

                loadAppDetails(fileId);

                countView(fileId);

                loadGallery(fileId);
            }

        } else {

            Bundle extras = getIntent().getExtras();
            // Extras are read only when the intent carries no data URI.
            if (extras != null && extras.containsKey("fileId")) {

                fileId = extras.getString("fileId");
                contentId = extras.getString("fileId");
                shareUrl = ApiConstants.shareBaseUrl + fileId;

                loadAppDetails(fileId);

                countView(fileId);

                loadGallery(fileId);

            }
        }

        reviewButton.setOnClickListener(new ClickDispatcher(this, 0));

        toolbar = findViewById(R.id.toolbar_details);

        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(Color.WHITE);

        // The details response cannot have arrived yet, because Volley delivers it on the main
        // thread after onCreate returns; the title set here is whatever appTitle already holds.
        setTitle(appTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }


    /**
     * Every branch falls through to super, whose result is returned. The favorite add and remove
     * branches show the loading bar and disable their own item before posting, which blocks
     * repeated taps while the request is in flight.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            FileDetailsActivity.this.finish();
        }else if(itemId == R.id.favorite){

            loadingBar.setVisibility(View.VISIBLE);
            favoriteItem.setEnabled(false);
            JSONObject body = new JSONObject();
            try {

                body.put("api_id", "1");
                body.put("api_key", "YOUR_API_KEY");
                body.put("user_id", userId);
                body.put("content_id", fileId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String url4 = ApiConstants.favoriteAddUrl;
            JsonObjectRequest jsonObjectRequest4 =  new JsonObjectRequest(url4, body, new FileDetailsResponseListener(this, 5), new FileDetailsErrorListener(this, 6));

            jsonObjectRequest4.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest4);

        }else if(itemId == R.id.unFavorite){

            loadingBar.setVisibility(View.VISIBLE);
            unFavoriteItem.setEnabled(false);
            JSONObject body = new JSONObject();
            try {

                body.put("api_id", "1");
                body.put("api_key", "YOUR_API_KEY");
                body.put("user_id", userId);
                body.put("content_id", fileId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url5 = ApiConstants.favoriteRemoveUrl;
            JsonObjectRequest jsonObjectRequest5 =  new JsonObjectRequest(url5, body, new FileDetailsResponseListener(this, 6), new FileDetailsErrorListener(this, 7));

            jsonObjectRequest5.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest5);

        }else if (itemId == R.id.share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // The share text is share_content formatted with the title, followed directly by
            // shareUrl with no separator.
            String text = getString(R.string.share_content, appTitle)+shareUrl;
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        }else if(itemId == R.id.ratings){
                openReviews();
        }else if(itemId == R.id.report_abuse){
            Intent intent = new Intent(FileDetailsActivity.this, ReportAbuseActivity.class);
            intent.putExtra("contentId",contentId);
            intent.putExtra("theTitle",appTitle);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs each time the menu is about to show, so after favoriteState changes the menu has to be
     * invalidated for the other item to appear. For guests the block is skipped, and both items
     * keep the visibility set in the inflated menu.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if(userId != null) {
            if (favoriteState.equals("no")) {
                favoriteItem.setVisible(true);
                unFavoriteItem.setVisible(false);
            } else if (favoriteState.equals("yes")){
                favoriteItem.setVisible(false);
                unFavoriteItem.setVisible(true);
            }
        }

        return true;
    }

    /**
     * Each title is wrapped in a black ForegroundColorSpan. For a signed-in user it also keeps
     * both favorite items and posts a favorite check for fileId, whose listener is handed this
     * activity. The menu is created after onCreate, so fileId is already set, or null when no id
     * was found.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.file_details_menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SpannableString title = new SpannableString(menuItem.getTitle());
            title.setSpan(new ForegroundColorSpan(Color.BLACK), 0, title.length(), 0);
            menuItem.setTitle(title);
        }

        if (userId != null) {
            favoriteItem = menu.findItem(R.id.favorite);
            unFavoriteItem = menu.findItem(R.id.unFavorite);

            JSONObject body = new JSONObject();
            try {

                body.put("api_id", "1");
                body.put("api_key", "YOUR_API_KEY");
                body.put("user_id", userId);
                body.put("content_id", fileId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String url1 = ApiConstants.favoriteCheckUrl;
            JsonObjectRequest jsonObjectRequest1 =  new JsonObjectRequest(url1, body, new FileDetailsResponseListener(this, 4), new FileDetailsErrorListener(this, 5));

            jsonObjectRequest1.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest1);
        }

        return true;
    }

    @Override
    public final void onPause(){
        super.onPause();
        // onResume registers the receiver on every SDK level, so it is unregistered on every one.
        Log.d("MyTag", "onPause: unregisterReceiver !");
        unregisterReceiver(downloadReceiver);
    }

    /**
     * From Android 14, registering a receiver at runtime can require an explicit exported flag, so
     * that level goes through ReceiverRegistrar.registerExported; older levels use the plain call.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Log.d("MyTag", "onResume: registerReceiver < 34 !");
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }else{
            Log.d("MyTag", "onResume: registerReceiver > 34 !");
            ReceiverRegistrar.registerExported(this, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Gate before downloading, driven by role ids parsed as integers. Guests may download only
     * content with role 0. Signed-in users with role 9 or below may download anything. Role 10 and
     * above may download content with role 0 or 10, and content with role 11 only when their own
     * role is 11. When installedFlag is "1", an allowed case does not download; it disables the
     * button and relabels it, with a dialog for guests and a toast for signed-in users. Example:
     * user 10 with content 11 gets the update_msg dialog; user 11 with content 11 downloads.
     */
    public final void startInstallFlow() {

        if (this.userId == null) {
            if (Integer.parseInt(contentRoleId) == 0) {
                if ("1".equals(installedFlag)) {
                    downloadButton.setEnabled(false);
                    downloadButton.setText(R.string.update);
                    showErrorDialog(R.string.update_msg);
                }else {
                    startDownload();
                }
            } else {
                showErrorDialog(R.string.content_restricted);
            }
        } else if (Integer.parseInt(userRoleId) <= 9) {
            if ("1".equals(installedFlag)) {
                downloadButton.setEnabled(false);
                downloadButton.setText(R.string.update);
                Toast.makeText(getApplicationContext(), getString(R.string.already_avail), Toast.LENGTH_LONG).show();
            }else {
                startDownload();
            }
        } else if (Integer.parseInt(userRoleId) >= 10) {
            if (Integer.parseInt(contentRoleId) == 0 || Integer.parseInt(contentRoleId) == 10) {
                if ("1".equals(installedFlag)) {
                    downloadButton.setEnabled(false);
                    downloadButton.setText(R.string.update);
                    Toast.makeText(getApplicationContext(), getString(R.string.already_avail), Toast.LENGTH_LONG).show();
                }else {
                    startDownload();
                }
            } else if (Integer.parseInt(contentRoleId) == 11 && Integer.parseInt(userRoleId) == 11) {
                if ("1".equals(installedFlag)) {
                    downloadButton.setEnabled(false);
                    downloadButton.setText(R.string.update);
                    Toast.makeText(getApplicationContext(), getString(R.string.already_avail), Toast.LENGTH_LONG).show();
                }else {
                    startDownload();
                }
            } else {
                showErrorDialog(R.string.update_msg);
            }
        }
    }

    /**
     * Each call finds the list view, builds a new adapter that shares galleryItems, clears that
     * list and posts the id to the gallery endpoint; the listener built with this activity
     * receives the result later. A second call replaces the adapter and drops any earlier items.
     */
    public final void loadGallery(String fileId) {
        galleryRecyclerView = findViewById(R.id.rvReviewsList);
        galleryRecyclerView.setHasFixedSize(true);
        ImageListAdapter adapter = new ImageListAdapter(1);
        adapter.context = this;
        adapter.items = galleryItems;
        galleryAdapter = adapter;
        galleryItems.clear();
        ErrorLogger.applyLayoutManager(DEFAULT_ZERO, galleryRecyclerView);
        galleryRecyclerView.setAdapter(galleryAdapter);

        JSONObject j4 = ErrorLogger.newJsonBody(loadingBar, DEFAULT_ZERO);

        try {

            j4.put("api_id", "1");
            j4.put("api_key", "YOUR_API_KEY");
            j4.put("id", fileId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url4 = ApiConstants.galleryImagesUrl;
        JsonObjectRequest jsonObjectRequest4 =  new JsonObjectRequest(url4, j4, new FileDetailsResponseListener(this, 1), new FileDetailsErrorListener(this, 2));

        AppController.getInstance().addToRequestQueue(jsonObjectRequest4);
    }

    /**
     * message is a string resource id; the dialog offers only a dismiss button.
     */
    public final void showErrorDialog(int message) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(FileDetailsActivity.this);
        builder.setTitle(R.string.error);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.okay, new NoOpClickListener(2));
        builder.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10 from onCreate is handled, and only by logging; an empty result
        // array falls into the denied branch.
        if (requestCode == 10) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("MyTag", "Read & Write External Storage permission granted!");
            } else {
                Log.d("MyTag", "Read & Write External Storage permission denied!");
            }
        }
    }

}
