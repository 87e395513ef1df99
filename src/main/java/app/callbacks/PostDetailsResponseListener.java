/*
 * Handles successful Volley responses for the post details screen in three modes. Mode 0 reads the
 * first entry of data.postDetails, stores its fields on the activity, fills the header views and
 * renders the body in a WebView; mode 1 turns data.ads into AdItem rows for the activity's
 * adapter; any other mode treats the reply as a sent comment, clears the form and shows a
 * thank-you dialog. Each mode ends by hiding the progress bar and frame whether parsing succeeded
 * or not, and the comment mode also re-enables the submit button.
 */
package app.callbacks;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import api.ApiConstants;
import app.models.AdItem;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.PostDetailsActivity;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostDetailsResponseListener implements Response.Listener<JSONObject> {

    /**
     * 0 loads the post, 1 loads ads, and any other value handles a comment submission reply.
     */
    public final int mode;
    public final PostDetailsActivity activity;

    public PostDetailsResponseListener(PostDetailsActivity postDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = postDetailsActivity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        PostDetailsActivity postDetailsActivity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // Each getString throws JSONException when its key is absent, so one missing
                    // field sends control to the catch block, which closes the screen.
                    JSONObject data = response.getJSONObject("data");
                    // An empty postDetails array also throws here and ends in the same finish().
                    JSONObject post = data.getJSONArray("postDetails").getJSONObject(0);
                    postDetailsActivity.totalComments = data.getString("totalComments");
                    postDetailsActivity.commentsLabel.setText(postDetailsActivity.getBaseContext().getResources().getString(R.string.label_post_comments, postDetailsActivity.totalComments));
                    // The comment count label opens comments through ClickDispatcher mode 4, with
                    // this listener as its target.
                    postDetailsActivity.commentsLabel.setOnClickListener(new ClickDispatcher(this, 4));
                    postDetailsActivity.postTitle = post.getString("title");
                    // Reading title_slug makes it a required key: if absent, the catch block
                    // closes the screen; the same holds for the other bare reads below.
                    post.getString("title_slug");
                    postDetailsActivity.postImage = post.getString("image");
                    postDetailsActivity.postContents = post.getString("post_contents");
                    postDetailsActivity.postViewCount = post.getString("views");
                    postDetailsActivity.postCreatedAt = post.getString("created_at");
                    postDetailsActivity.postCategory = post.getString("category_title");
                    post.getString("first_name");
                    post.getString("last_name");
                    // The comments card shows only when allow_comments is the string "1"; any
                    // other value, such as "0", hides it.
                    if (post.getString("allow_comments").equals("1")) {
                        postDetailsActivity.commentsCard.setVisibility(View.VISIBLE);
                    } else {
                        postDetailsActivity.commentsCard.setVisibility(View.GONE);
                    }
                    post.getString("url");
                    post.getString("reference_title");
                    post.getString("reference_url");
                    postDetailsActivity.titleView.setText(postDetailsActivity.postTitle);
                    // The image path is appended to ApiConstants.imageBaseUrl; the placeholder
                    // shows until loading ends, and ALL caches both the source and the resized
                    // image on disk.
                    Glide.with(postDetailsActivity).load(ApiConstants.imageBaseUrl + postDetailsActivity.postImage).apply(new RequestOptions().placeholder(R.drawable.sample_place_four).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)).into(postDetailsActivity.thumbnailView);
                    postDetailsActivity.categoryView.setText(postDetailsActivity.postCategory);
                    postDetailsActivity.dateView.setText(ApiConstants.formatDate(postDetailsActivity.getBaseContext(), postDetailsActivity.postCreatedAt));
                    postDetailsActivity.viewCountView.setText(postDetailsActivity.postViewCount);
                    // Markup is stripped to plain text, escaped before wrapping, so the post's own
                    // HTML formatting is not rendered.
                    String plainContents = TextUtils.htmlEncode(Html.fromHtml(postDetailsActivity.postContents).toString());
                    // textSize is parsed with Integer.valueOf, so a non-numeric value throws
                    // NumberFormatException, which the JSONException catch below does not catch.
                    postDetailsActivity.contentWebView.getSettings().setDefaultFontSize(Integer.valueOf(postDetailsActivity.textSize));
                    // The text direction from SplashActivity sets both the html dir attribute and
                    // the CSS direction; the body uses the bundled custom.ttf font, justified with
                    // a 24px line height.
                    postDetailsActivity.contentWebView.loadDataWithBaseURL(null, "<html dir='" + SplashActivity.textDirection + "'><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #424242; text-align:justify; direction:" + SplashActivity.textDirection + "; line-height:24px;}</style></head><body>" + plainContents + "</body></html>", "text/html; charset=UTF-8", "utf-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                    // On a parse failure the screen is closed, but the two hide calls below still
                    // run.
                    postDetailsActivity.finish();
                }
                postDetailsActivity.progressBar.setVisibility(View.INVISIBLE);
                postDetailsActivity.frameLayout.setVisibility(View.INVISIBLE);
                return;
            case 1:
                try {
                    // Missing data or ads keys skip the loop entirely and only show a toast.
                    JSONArray ads = response.getJSONObject("data").getJSONArray("ads");
                    ads.length();
                    // Each ad is added and the adapter notified at once; if ad 3 of 5 lacks a key,
                    // ads 1 and 2 stay listed and the rest are skipped.
                    for (int i = 0; i < ads.length(); i++) {
                        AdItem adItem = new AdItem();
                        JSONObject ad = ads.getJSONObject(i);
                        adItem.id = ad.getString("id");
                        adItem.title = ad.getString("title");
                        ad.getString("description");
                        adItem.image = ad.getString("image");
                        ad.getString("url");
                        postDetailsActivity.items.add(adItem);
                        postDetailsActivity.adapter.notifyDataSetChanged();
                        // The ads card becomes visible only once an ad was added; with an empty
                        // array it keeps its previous visibility.
                        postDetailsActivity.adsCard.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(postDetailsActivity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                postDetailsActivity.progressBar.setVisibility(View.INVISIBLE);
                postDetailsActivity.frameLayout.setVisibility(View.INVISIBLE);
                return;
            default:
                try {
                    // Fetching data acts as a shape check: a reply without it skips clearing the
                    // form and the dialog, and shows the raw response in a toast instead.
                    response.getJSONObject("data");
                    postDetailsActivity.nameInput.setText("");
                    postDetailsActivity.emailInput.setText("");
                    postDetailsActivity.commentInput.setText("");
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(postDetailsActivity);
                    dialogBuilder.setTitle(R.string.dialog_positive);
                    dialogBuilder.setMessage(R.string.title_thank_you);
                    String commentsText = postDetailsActivity.getBaseContext().getResources().getString(R.string.label_post_comments, postDetailsActivity.totalComments);
                    // The positive button shows the comment count and opens comments via
                    // ActionClickListener mode 3; the negative uses NoOpClickListener, and
                    // setCancelable(false) leaves only these buttons to close the dialog.
                    ActionClickListener openCommentsListener = new ActionClickListener(this, 3);
                    dialogBuilder.setPositiveButton(commentsText, openCommentsListener);
                    dialogBuilder.setNegativeButton(R.string.close, new NoOpClickListener(5));
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(postDetailsActivity, "" + response, Toast.LENGTH_LONG).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + response);
                }
                // The button is restored on both the success and the failure path.
                postDetailsActivity.submitButton.setEnabled(true);
                postDetailsActivity.submitButton.setText(R.string.dialog_positive);
                postDetailsActivity.progressBar.setVisibility(View.INVISIBLE);
                postDetailsActivity.frameLayout.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
