/*
 * Turns JSON replies to the file details screen's Volley requests into screen state, with the mode
 * chosen at construction saying which reply it is. The default mode reads the file's full record,
 * and modes 1 to 6 handle the gallery, related ads, a submitted review, the bookmark check and the
 * two favorite toggles. Each branch reads the top-level data object and writes straight into the
 * activity's public fields and views, so the activity must have created those views before a reply
 * arrives. The default mode stores values such as totalReviews and versionCode, which mode 3 and
 * the click listeners installed there read later.
 */
package app.callbacks;

import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.FileDetailsActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConstants;
import dates.DateFormatter;
import app.models.AdItem;
import app.models.ImageItem;

/**
 * Implements both Volley callbacks, so one object can serve as a request's success and error
 * listener.
 */
public final class FileDetailsResponseListener implements Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Screen whose fields and views every branch reads and writes.
     */
    public final FileDetailsActivity activity;
    /**
     * Selects the reply that onResponse handles: 1 to 6 name specific replies, and any other value
     * is read as the full file record; onErrorResponse ignores it.
     */
    public final int mode;

    public FileDetailsResponseListener(FileDetailsActivity fileDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = fileDetailsActivity;
    }

    /**
     * Used by mode 6. A response without a data object is reported and gives the item back.
     */
    private void handleUnfavoriteSuccess(JSONObject jSONObject) {
        FileDetailsActivity fileDetailsActivity = this.activity;
        try {
            jSONObject.getJSONObject("data");
            fileDetailsActivity.unFavoriteItem.setEnabled(true);
            Toast.makeText(fileDetailsActivity.getApplicationContext(), fileDetailsActivity.getString(R.string.your_report_has_been_sent), Toast.LENGTH_LONG).show();
            // The state and menu change only after the data object is found, so the favorite icon
            // flips only on success; the item is re-enabled on both paths.
            fileDetailsActivity.favoriteState = "no";
            fileDetailsActivity.invalidateOptionsMenu();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fileDetailsActivity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
            fileDetailsActivity.unFavoriteItem.setEnabled(true);
        }
        // The loading bar hides whichever path ran.
        fileDetailsActivity.loadingBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only reports the failure; unlike the onResponse branches, nothing here hides the loading
        // bar or re-enables a control.
        Toast.makeText(this.activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        Log.d("MyTag", "Volley Error 2: " + volleyError.getLocalizedMessage());
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int mode = this.mode;
        FileDetailsActivity fileDetailsActivity = this.activity;
        switch (mode) {
            case 1:
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("images");
                    jSONArray.length();
                    // Each image is appended and the adapter notified inside the loop, so the
                    // gallery card becomes visible only when the array has at least one entry; an
                    // empty array leaves the card as it was.
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        ImageItem imageItem = new ImageItem();
                        JSONObject image = jSONArray.getJSONObject(i2);
                        imageItem.id = image.getString("id");
                        imageItem.image = image.getString("image");
                        fileDetailsActivity.galleryItems.add(imageItem);
                        fileDetailsActivity.galleryAdapter.notifyDataSetChanged();
                        fileDetailsActivity.galleryCard.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Image Gallery Catch Error: " + e);
                }
                // The loading bar hides after both the success and the error path.
                fileDetailsActivity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                try {
                    // Every ad must carry description and url as well as the stored id, title and
                    // image, since getString throws on a missing key and ends the loop at that ad.
                    JSONArray jSONArray2 = jSONObject.getJSONObject("data").getJSONArray("ads");
                    jSONArray2.length();
                    for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                        AdItem adItem = new AdItem();
                        JSONObject ad = jSONArray2.getJSONObject(i3);
                        adItem.id = ad.getString("id");
                        adItem.title = ad.getString("title");
                        ad.getString("description");
                        adItem.image = ad.getString("image");
                        ad.getString("url");
                        fileDetailsActivity.relatedItems.add(adItem);
                        fileDetailsActivity.relatedAdapter.notifyDataSetChanged();
                        fileDetailsActivity.relatedCard.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e2);
                    Toast.makeText(fileDetailsActivity, "Volley Catch Error: " + e2, Toast.LENGTH_LONG).show();
                }
                fileDetailsActivity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            case 3:
                try {
                    // A reply without a data object skips the field clearing and the dialog and
                    // goes to the catch.
                    jSONObject.getJSONObject("data");
                    fileDetailsActivity.reviewTitleEditText.setText("");
                    fileDetailsActivity.reviewCommentEditText.setText("");
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(fileDetailsActivity);
                    alertDialogBuilder.setTitle(R.string.submit_review);
                    alertDialogBuilder.setMessage(R.string.your_review_has_been_submitted_successfully);
                    // The new review counts toward the total the button shows.
                    fileDetailsActivity.totalReviews = String.valueOf(Integer.parseInt(fileDetailsActivity.totalReviews) + 1);
                    // Example: a totalReviews of "4" becomes "5", and the positive button's label
                    // is the reviews_count string formatted with "5".
                    String format = fileDetailsActivity.getBaseContext().getResources().getString(R.string.reviews_count, fileDetailsActivity.totalReviews);
                    ActionClickListener actionClickListener = new ActionClickListener(this, 0);
                    alertDialogBuilder.setPositiveButton(format, actionClickListener);
                    alertDialogBuilder.setNegativeButton(R.string.ok, new NoOpClickListener(0));
                    // Back presses and outside taps do not dismiss the dialog, so it closes only
                    // through one of its two buttons.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.show();
                } catch (JSONException e3) {
                    // On a reply without data, the toast shows the whole reply text, and both the
                    // error and the reply are logged.
                    StringBuilder sb = new StringBuilder();
                    e3.printStackTrace();
                    sb.append(jSONObject);
                    Toast.makeText(fileDetailsActivity, sb.toString(), Toast.LENGTH_LONG).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e3);
                    Log.d("MyTag", "Volley Catch Error 2: " + jSONObject);
                }
                // The review button is restored on both paths, so a failed submission can be sent
                // again.
                fileDetailsActivity.reviewButton.setEnabled(true);
                fileDetailsActivity.reviewButton.setText(R.string.submit_review);
                fileDetailsActivity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            // Stores the bookmark state and rebuilds the options menu so the icon shows it; bad
            // JSON is logged and leaves the state as it was.
            case 4:
                try {
                    String previousState = fileDetailsActivity.favoriteState;
                    // is_bookmarked is stored as the raw string from the server; modes 5 and 6
                    // write "yes" and "no" into the same field.
                    fileDetailsActivity.favoriteState = jSONObject.getJSONObject("data").getString("is_bookmarked");
                    // An unchanged state leaves the menu alone, since rebuilding it sends this
                    // check again.
                    if (fileDetailsActivity.favoriteState.equals(previousState)) {
                        return;
                    }
                    fileDetailsActivity.invalidateOptionsMenu();
                    return;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e4);
                    return;
                }
            case 5:
                try {
                    jSONObject.getJSONObject("data");
                    // Adding a favorite mirrors mode 6: on success the item is re-enabled, a
                    // confirmation shows, the state becomes "yes" and the menu is rebuilt; without
                    // a data object only the item is re-enabled and the old state stays.
                    fileDetailsActivity.favoriteItem.setEnabled(true);
                    Toast.makeText(fileDetailsActivity.getApplicationContext(), fileDetailsActivity.getString(R.string.your_message_has_been_sent), Toast.LENGTH_LONG).show();
                    fileDetailsActivity.favoriteState = "yes";
                    fileDetailsActivity.invalidateOptionsMenu();
                } catch (JSONException e5) {
                    e5.printStackTrace();
                    Toast.makeText(fileDetailsActivity, "Volley Catch Error: " + e5, Toast.LENGTH_LONG).show();
                    fileDetailsActivity.favoriteItem.setEnabled(true);
                }
                fileDetailsActivity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            case 6:
                handleUnfavoriteSuccess(jSONObject);
                return;
            default:
                try {
                    JSONObject jSONObject4 = jSONObject.getJSONObject("data");
                    // Counts sit directly under data, while the file's own fields come from the
                    // first element of the fileDetails array; an empty array throws and ends in
                    // the catch, which closes the screen.
                    JSONObject jSONObject5 = jSONObject4.getJSONArray("fileDetails").getJSONObject(0);
                    // totalReviews and starsAverage are kept as strings; mode 3 later parses and
                    // increments totalReviews.
                    fileDetailsActivity.totalReviews = jSONObject4.getString("totalReviews");
                    fileDetailsActivity.starsAverage = jSONObject4.getString("starsAverage");
                    fileDetailsActivity.reviewText.setText(fileDetailsActivity.getBaseContext().getResources().getString(R.string.reviews_count, fileDetailsActivity.totalReviews));
                    fileDetailsActivity.reviewText.setOnClickListener(new FileDetailsClickListener(this, 0));
                    fileDetailsActivity.totalReviewsText.setText(fileDetailsActivity.getBaseContext().getResources().getString(R.string.total_reviews, fileDetailsActivity.totalReviews));
                    fileDetailsActivity.totalStarsText.setText(fileDetailsActivity.getBaseContext().getResources().getString(R.string.total_stars, fileDetailsActivity.starsAverage));
                    // Several keys are fetched without keeping the value; each must still be
                    // present, because getString throws on a missing key and the catch then
                    // finishes the activity.
                    jSONObject5.getString("user_id");
                    jSONObject5.getString("structure_id");
                    jSONObject5.getString("category_id");
                    fileDetailsActivity.categoryTitle = jSONObject5.getString("category_title");
                    fileDetailsActivity.categoryTypeTitle = jSONObject5.getString("category_type_title");
                    // Only the exact titles Apps and Games change the download label; any other
                    // type leaves it as laid out.
                    if (fileDetailsActivity.categoryTypeTitle.equals("Apps")) {
                        fileDetailsActivity.downloadText.setText(fileDetailsActivity.getResources().getString(R.string.download));
                    }
                    if (fileDetailsActivity.categoryTypeTitle.equals("Games")) {
                        fileDetailsActivity.downloadText.setText(fileDetailsActivity.getResources().getString(R.string.play));
                    }
                    fileDetailsActivity.contentRoleId = jSONObject5.getString("role_id");
                    jSONObject5.getString("images_gallery_id");
                    fileDetailsActivity.appTitle = jSONObject5.getString("title");
                    // The app title becomes the activity title here and is also written into
                    // titleText further down.
                    fileDetailsActivity.setTitle(fileDetailsActivity.appTitle);
                    jSONObject5.getString("title_slug");
                    fileDetailsActivity.imageName = jSONObject5.getString("image");
                    fileDetailsActivity.downloadUrl = jSONObject5.getString("download_url");
                    fileDetailsActivity.aboutContent = jSONObject5.getString("about_content");
                    jSONObject5.getString("allow_comments");
                    // package_name is kept in appLicense and is the key used below to look up the
                    // installed version.
                    fileDetailsActivity.appLicense = jSONObject5.getString("package_name");
                    fileDetailsActivity.installCheckFlag = jSONObject5.getString("install_after_downloading");
                    // Only the string "1" shows the reviews card; any other value hides it.
                    if (jSONObject5.getString("allow_reviews").equals("1")) {
                        fileDetailsActivity.reviewsCard.setVisibility(View.VISIBLE);
                    } else {
                        fileDetailsActivity.reviewsCard.setVisibility(View.GONE);
                    }
                    jSONObject5.getString("views");
                    fileDetailsActivity.downloads = jSONObject5.getString("downloads");
                    jSONObject5.getString("special");
                    jSONObject5.getString("featured");
                    fileDetailsActivity.installedFlag = jSONObject5.getString("dl_after_rewarded_ad");
                    fileDetailsActivity.volume = jSONObject5.getString("volume");
                    fileDetailsActivity.versionCode = jSONObject5.getString("version_code");
                    fileDetailsActivity.versionName = jSONObject5.getString("version_name");
                    jSONObject5.getString("system_requirements");
                    jSONObject5.getString("access_permissions");
                    fileDetailsActivity.latestChangelog = jSONObject5.getString("latest_changelog");
                    fileDetailsActivity.publisherName = jSONObject5.getString("publisher_name");
                    jSONObject5.getString("publisher_url");
                    fileDetailsActivity.downloadType = jSONObject5.getString("download_type");
                    fileDetailsActivity.createdAt = jSONObject5.getString("created_at");
                    fileDetailsActivity.updatedAt = jSONObject5.getString("updated_at");
                    StringBuilder sb2 = new StringBuilder("check: ");
                    // The installed version is looked up again for this log line and for each
                    // branch test below, so up to four lookups run.
                    sb2.append(FileDetailsActivity.getInstalledVersionCode(fileDetailsActivity, fileDetailsActivity.appLicense));
                    Log.d("MyTag", sb2.toString());
                    // A result of 0 chooses the first-time path: an install_after_downloading of
                    // "0" shows the install label and anything else the purchase label, and the
                    // button gets click mode 1.
                    if (FileDetailsActivity.getInstalledVersionCode(fileDetailsActivity, fileDetailsActivity.appLicense) == 0) {
                        if (fileDetailsActivity.installCheckFlag.equals("0")) {
                            fileDetailsActivity.downloadButton.setText(R.string.install);
                        } else {
                            fileDetailsActivity.downloadButton.setText(R.string.purchase);
                        }
                        fileDetailsActivity.downloadButton.setEnabled(true);
                        fileDetailsActivity.downloadButton.setOnClickListener(new FileDetailsClickListener(this, 1));
                    } else if (FileDetailsActivity.getInstalledVersionCode(fileDetailsActivity, fileDetailsActivity.appLicense) >= Long.parseLong(fileDetailsActivity.versionCode)) {
                        fileDetailsActivity.downloadButton.setText(R.string.open);
                        fileDetailsActivity.downloadButton.setEnabled(true);
                        fileDetailsActivity.downloadButton.setOnClickListener(new FileDetailsClickListener(this, 2));
                    } else if (FileDetailsActivity.getInstalledVersionCode(fileDetailsActivity, fileDetailsActivity.appLicense) < Long.parseLong(fileDetailsActivity.versionCode)) {
                        fileDetailsActivity.downloadButton.setText(R.string.uninstall);
                        fileDetailsActivity.downloadButton.setEnabled(true);
                        fileDetailsActivity.downloadButton.setOnClickListener(new FileDetailsClickListener(this, 3));
                    }
                    fileDetailsActivity.titleText.setText(fileDetailsActivity.appTitle);
                    fileDetailsActivity.publisherText.setText(fileDetailsActivity.publisherName);
                    fileDetailsActivity.downloadAmountText.setText(fileDetailsActivity.downloads);
                    fileDetailsActivity.categoryText.setText(fileDetailsActivity.categoryTitle);
                    fileDetailsActivity.fileSizeText.setText(fileDetailsActivity.volume);
                    fileDetailsActivity.versionNameText.setText(fileDetailsActivity.versionName);
                    // download_type "1", "2" and "3" pick the google_play, apk and app_bundle
                    // strings; any other value leaves the text unchanged.
                    if (fileDetailsActivity.downloadType.equals("1")) {
                        fileDetailsActivity.downloadTypeText.setText(fileDetailsActivity.getResources().getString(R.string.google_play));
                    }
                    if (fileDetailsActivity.downloadType.equals("2")) {
                        fileDetailsActivity.downloadTypeText.setText(fileDetailsActivity.getResources().getString(R.string.apk));
                    }
                    if (fileDetailsActivity.downloadType.equals("3")) {
                        fileDetailsActivity.downloadTypeText.setText(fileDetailsActivity.getResources().getString(R.string.app_bundle));
                    }
                    // role_id "0", "10" and "11" pick the content type label, and "11" also gives
                    // the download button a different icon; other values leave both unchanged.
                    if (fileDetailsActivity.contentRoleId.equals("0")) {
                        fileDetailsActivity.contentTypeText.setText(fileDetailsActivity.getResources().getString(R.string.apps));
                    }
                    if (fileDetailsActivity.contentRoleId.equals("10")) {
                        fileDetailsActivity.contentTypeText.setText(fileDetailsActivity.getResources().getString(R.string.games));
                    }
                    if (fileDetailsActivity.contentRoleId.equals("11")) {
                        fileDetailsActivity.contentTypeText.setText(fileDetailsActivity.getResources().getString(R.string.webs));
                        fileDetailsActivity.downloadButton.setIcon(androidx.core.content.ContextCompat.getDrawable(fileDetailsActivity, R.drawable.ic_language_black_24dp));
                    }
                    // Reviews and rating are shown again as plain text; for example, 12 reviews
                    // and a starsAverage of 4.5 give 12 followed by the reviews string, and "4.5 /
                    // 5".
                    fileDetailsActivity.reviewCountText.setText(fileDetailsActivity.totalReviews + " " + fileDetailsActivity.getResources().getString(R.string.reviews));
                    fileDetailsActivity.ratingText.setText(fileDetailsActivity.starsAverage + " / 5");
                    // Both dates are filled only from API level 24 (Android N); on older devices
                    // the two date views keep their layout text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        TextView textView = fileDetailsActivity.createdAtText;
                        String str = fileDetailsActivity.createdAt;
                        // created_at is read as seconds and multiplied into milliseconds for Date:
                        // "1000" gives 1,000,000 ms, and the long literal widens the int before
                        // the product, so the multiplication does not overflow.
                        textView.setText(DateFormatter.format(DateFormatter.defaultFormat(), new Date(Integer.parseInt(str) * 1000L)));
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        TextView textView2 = fileDetailsActivity.updatedAtText;
                        String str2 = fileDetailsActivity.updatedAt;
                        textView2.setText(DateFormatter.format(DateFormatter.defaultFormat(), new Date(Integer.parseInt(str2) * 1000L)));
                    }
                    // The text passes through Html.fromHtml twice: the first pass turns escaped
                    // entities such as &lt;b&gt; back into tags, and the second renders those
                    // tags, so entity-escaped HTML also displays styled.
                    fileDetailsActivity.descriptionText.setText(Html.fromHtml(Html.fromHtml(fileDetailsActivity.aboutContent).toString()));
                    fileDetailsActivity.changelogText.setText(Html.fromHtml(Html.fromHtml(fileDetailsActivity.latestChangelog).toString()));
                    // The icon loads from the image base URL plus the stored file name, with a
                    // placeholder while it loads, a 32-pixel corner radius after center cropping,
                    // full disk caching and high priority.
                    Glide.with(fileDetailsActivity).load(ApiConstants.FILE_IMAGES_URL + fileDetailsActivity.imageName)
                            .apply(new RequestOptions().placeholder(R.drawable.ic_image_black_24dp).centerCrop()
                            .transform(new CenterCrop(), new RoundedCorners(32)).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)).into(fileDetailsActivity.fileImage);
                } catch (JSONException e6) {
                    // Any missing or malformed field abandons the whole record: the error and the
                    // reply are logged and the screen is finished.
                    StringBuilder sb3 = new StringBuilder("Volley Catch Error: ");
                    e6.printStackTrace();
                    sb3.append(e6);
                    Log.d("MyTag", sb3.toString());
                    Log.d("MyTag", "Volley Catch Error: " + jSONObject);
                    fileDetailsActivity.finish();
                }
                // The loading bar is hidden even after finish was called.
                fileDetailsActivity.loadingBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
