/*
 * Shows the comments of one post in a list. onCreate reads the post id and title from the
 * launching intent, sets up the toolbar, hides the card and shows the progress bar, then binds a
 * CommentAdapter to the shared comments list before queuing a single Volley JSON request to the
 * comments endpoint. The response and error listeners are built with this activity, and its public
 * fields are the state those callbacks can reach. The list and adapter are attached before the
 * request is queued.
 */
package com.garlefen.tinyappstore.activity;

import app.adapters.CommentAdapter;

import api.ApiConstants;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.card.MaterialCardView;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ErrorLogger;

import errors.CommentsErrorListener;

import responses.CommentsResponseListener;

public class CommentActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public CommentAdapter adapter;
    public ProgressBar progressBar;
    public String postId, theTitle;

    public MaterialCardView cardView;

    /**
     * Raw list owned by the activity; the adapter is given this same object, not a copy.
     */
    public final ArrayList comments = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comments);

        // The language chosen at splash time wins; otherwise the default from ApiConstants is
        // applied before any string is read.
        if (SplashActivity.language != null) {
            ApiConstants.setLocale(this, new Locale(SplashActivity.language));
        } else {
            ApiConstants.setLocale(this, new Locale(ApiConstants.defaultLanguage));
        }

        Bundle extras = getIntent().getExtras();
        // Without extras or a postId key, postId and theTitle stay null. The subtitle is then
        // empty, and post_id is left out of the body because JSONObject.put with a null value
        // drops the key.
        if (extras != null)
            if (extras.containsKey("postId")) {
                postId = extras.getString("postId");
                theTitle = extras.getString("theTitle");
            }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.comments_title));
        getSupportActionBar().setSubtitle(theTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cardView = findViewById(R.id.card_comments);
        // The card stays hidden and the spinner visible until a listener changes them.
        cardView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        adapter = new CommentAdapter();
        // Since adapter.items and comments are one list, clearing or filling comments is what the
        // adapter sees.
        adapter.items = comments;
        comments.clear();
        ErrorLogger.applyLayoutManager(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // Request body for loading the post's comments
        JSONObject requestBody = new JSONObject();
        // If put throws, the keys added before the failure are still sent, because the request is
        // built regardless.
        try {
            requestBody.put("api_id", "YOUR_API_ID");
            requestBody.put("api_key", "YOUR_API_KEY");
            requestBody.put("post_id", postId);
            requestBody.put("reply_post_id", 0);
            requestBody.put("category_type_id", 3);
            requestBody.put("limit", 80);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        CommentsResponseListener commentsListener = new CommentsResponseListener(this, 17);

        CommentsErrorListener obj_req_err = new CommentsErrorListener(this, 23);

        // With a non-null body this Volley constructor sends a POST. The queue runs it
        // asynchronously, so onCreate returns before any comments arrive.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(ApiConstants.commentsUrl, requestBody, commentsListener, obj_req_err);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only this fixed item id closes the screen; every selection still reaches the superclass.
        if (item.getItemId() == 16908332)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
