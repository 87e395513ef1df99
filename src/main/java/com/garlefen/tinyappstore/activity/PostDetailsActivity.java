/*
 * Builds the post screen in onCreate. It reads the post id from the extras and binds the views
 * into public fields. It then queues two independent requests: the post itself (mode 0) and the
 * related ads for place 12 (mode 1). The listeners for both requests receive this activity and
 * fill its fields, the shared items list and the adapter. Both requests enter the queue without
 * waiting on each other, so their answers can arrive in either order. A banner is built only when
 * a banner unit id exists. It is made visible at once only when the banner status is "1".
 */
package com.garlefen.tinyappstore.activity;

import app.adapters.ImageListAdapter;
import app.callbacks.AdListenerProxy;
import app.callbacks.ClickDispatcher;
import app.callbacks.PaddingRunnable;
import app.callbacks.PostDetailsErrorListener;
import app.callbacks.PostDetailsResponseListener;

import api.ApiConstants;

import app.util.ErrorLogger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One blog post: title, image, category, date, views and the text, then the comment form and the
 * related ads; the listeners write the post into these public fields.
 */
public class PostDetailsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays null when the intent has no postId extra, and is then sent in the post request as it
     * stands.
     */
    public String postId;
    public String textSize;
    public String totalComments;
    /**
     * Nothing in this class assigns it, so openComments passes whatever value it holds at tap
     * time, and null before any writer has run.
     */
    public String postTitle;
    public String postImage;
    public String postContents;
    public String postViewCount;
    public String postCreatedAt;
    public String postCategory;

    public ProgressBar progressBar;
    public FrameLayout frameLayout;
    public TextView titleView;
    public TextView categoryView;
    public TextView dateView;
    public TextView viewCountView;
    public ImageView thumbnailView;
    public WebView contentWebView;
    public TextView commentsLabel;
    public MaterialCardView commentsCard;
    public MaterialCardView adsCard;
    public View adDivider;

    public TextInputEditText nameInput;
    public TextInputEditText emailInput;
    public TextInputEditText commentInput;
    public MaterialButton submitButton;

    public RecyclerView recyclerView;
    public ImageListAdapter adapter;
    /** Shared with the ads adapter, which shows what the ads response adds. */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);

        if (SplashActivity.language != null) {
            ApiConstants.setLocale(this, new Locale(SplashActivity.language));
        } else {
            ApiConstants.setLocale(this, new Locale(ApiConstants.defaultLanguage));
        }

        SharedPreferences sp = getSharedPreferences("USER_SHARED", MODE_PRIVATE);
        // The text_size preference as a string, "16" when it was never saved.
        textSize = sp.getString("text_size", String.valueOf(16));

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("postId")) {
            postId = extras.getString("postId");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar);
        frameLayout = findViewById(R.id.frameLayout);
        titleView = findViewById(R.id.tv_post_title);
        categoryView = findViewById(R.id.tv_post_category);
        dateView = findViewById(R.id.tv_post_date);
        viewCountView = findViewById(R.id.tv_post_views);
        thumbnailView = findViewById(R.id.img_post);
        contentWebView = findViewById(R.id.web_post_contents);
        commentsLabel = findViewById(R.id.tv_post_comments);
        commentsCard = findViewById(R.id.card_post_comment_form);
        adsCard = findViewById(R.id.card_post_ads);
        adDivider = findViewById(R.id.post_ad_divider);
        nameInput = findViewById(R.id.edt_comment_name);
        emailInput = findViewById(R.id.edt_comment_email);
        commentInput = findViewById(R.id.edt_comment_text);
        submitButton = findViewById(R.id.btn_send_comment);
        // ClickDispatcher kind 3 handles the comment send button, with this activity as its owner.
        submitButton.setOnClickListener(new ClickDispatcher(this, 3));

        recyclerView = findViewById(R.id.rv_post_ads);
        recyclerView.setHasFixedSize(true);
        adapter = new ImageListAdapter(this, items);
        items.clear();
        // 0 makes the ads list a horizontal row.
        ErrorLogger.applyLayoutManager(0, recyclerView);
        recyclerView.setAdapter(adapter);

        // The post itself; mode 0 of both listeners.
        JSONObject postBody = ErrorLogger.newJsonBody(progressBar, View.VISIBLE);
        // The frame is shown together with the progress bar while the post loads.
        frameLayout.setVisibility(View.VISIBLE);
        try {
            postBody.put("api_id", "1");
            postBody.put("api_key", "YOUR_API_KEY");
            postBody.put("id", postId);
            // SplashActivity.locale is the static value the splash screen read from preferences;
            // it is null if that screen has not run in this process.
            postBody.put("locale", SplashActivity.locale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same activity and mode number go to both the response and the error listener, so
        // each side knows it is handling the post.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.POST_DETAILS_URL, postBody,
                new PostDetailsResponseListener(this, 0), new PostDetailsErrorListener(this, 0)));

        // Related ads; mode 1 of both listeners.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.adsUrl, ErrorLogger.adsBody(12),
                new PostDetailsResponseListener(this, 1), new PostDetailsErrorListener(this, 1)));

        // Without a banner unit id no AdView is created, and the banner containers keep the
        // visibility the layout gave them.
        String theAdUnitId = ((AppController) this.getApplication()).bannerAdUnitId;
        if (theAdUnitId != null) {
            FrameLayout bannerLayout = findViewById(R.id.lyt_post_banner);
            RelativeLayout adContainerLayout = findViewById(R.id.post_ad_view_container);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(theAdUnitId);
            // The AdView is added to its container even when the status is not "1"; in that case
            // the containers are not made visible here.
            adContainerLayout.addView(adView);

            // Compared as the string "1", so a null or any other status leaves the banner hidden
            // for now.
            if ("1".equals(((AppController) this.getApplication()).bannerAdStatus)) {
                bannerLayout.setVisibility(View.VISIBLE);
                adContainerLayout.setVisibility(View.VISIBLE);
                adDivider.setVisibility(View.VISIBLE);
            }

            // After 4000 ms, PaddingRunnable kind 1 gets the banner frame and the AdView. The
            // Handler is created on the main thread in onCreate, so the task runs on that thread.
            new Handler().postDelayed(new PaddingRunnable(bannerLayout, adView, 1), 4000);

            // AdListenerProxy kind 1 receives the activity and both banner containers, so it can
            // change them when ad events arrive.
            adView.setAdListener(new AdListenerProxy(this, bannerLayout, adContainerLayout, 1));
        }
    }

    /** Opens the comments of this post (the comments label and the thank-you dialog). */
    public final void openComments() {
        // The comments screen gets the post id and the post title as they stand at the moment of
        // the call.
        Intent intent = new Intent(PostDetailsActivity.this, CommentActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("theTitle", postTitle);
        startActivity(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity but still falls through to super, whose result is returned for
        // the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
