/*
 * Loads and lists the reviews of one file. onCreate reads the extras, sets up the toolbar, binds a
 * vertical list to the reviews list and calls loadReviews, which posts the file id to
 * REVIEWS_LIST_URL. showReviews turns each entry of data.reviews into a ReviewItem and refreshes
 * the adapter, while showError reports a failed request; both hide the progress bar. The adapter
 * holds the same reviews list, so the list is changed in place and never replaced.
 */
package com.garlefen.tinyappstore.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiConstants;
import app.adapters.ReviewAdapter;
import app.models.ReviewItem;
import app.util.ErrorLogger;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.appbar.MaterialToolbar;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reviews of one file (extras contentId = the file id, theTitle = its title), newest first,
 * from ApiConstants.REVIEWS_LIST_URL.
 */
public class ReviewActivity extends AppCompatActivity {
    public String contentId;
    public String theTitle;
    public ProgressBar progressBar;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public ReviewAdapter adapter;
    public final ArrayList<ReviewItem> reviews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        contentId = getIntent().getStringExtra("contentId");
        theTitle = getIntent().getStringExtra("theTitle");

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        setTitle(R.string.reviews);
        toolbar.setSubtitle(theTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.tv_no_reviews);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ReviewAdapter(reviews);
        // 1 makes the list vertical.
        ErrorLogger.applyLayoutManager(1, recyclerView);
        recyclerView.setAdapter(adapter);

        loadReviews();
    }

    public final void loadReviews() {
        JSONObject body = ErrorLogger.newJsonBody(progressBar, View.VISIBLE);
        try {
            body.put("api_id", "1");
            body.put("api_key", "YOUR_API_KEY");
            body.put("content_id", contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Method references send the answer to showReviews and any failure to showError, both
        // called back on this activity.
        JsonObjectRequest request = new JsonObjectRequest(ApiConstants.REVIEWS_LIST_URL, body, this::showReviews, this::showError);
        // Allows 60000 ms per attempt, with Volley's default retry count and backoff multiplier,
        // so a slow server is not cut off at the default timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    public final void showReviews(JSONObject response) {
        // Cleared first, so a second call replaces the list instead of appending duplicates.
        reviews.clear();
        try {
            JSONArray array = response.getJSONObject("data").getJSONArray("reviews");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ReviewItem item = new ReviewItem();
                item.id = object.optString("id");
                // optString gives an empty string for a missing name, and trim drops the joining
                // space. For example, first "Ann" with no last name gives "Ann", and no names at
                // all give "".
                item.userName = (object.optString("first_name") + " " + object.optString("last_name")).trim();
                item.title = object.optString("title");
                item.description = object.optString("description");
                // A missing rating becomes "0" rather than an empty string.
                item.rating = object.optString("rating", "0");
                // created_at is passed through ApiConstants.formatDate with this activity as
                // context before it is stored.
                item.createdAt = ApiConstants.formatDate(this, object.optString("created_at"));
                reviews.add(item);
            }
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
        }
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.INVISIBLE);
        // The empty message appears for an empty answer and also after a failed parse that added
        // nothing.
        emptyText.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The list keeps its previous content, and the empty message is left as it was.
     */
    public final void showError(VolleyError error) {
        Log.d("MyTag", "Volley Error: " + error);
        progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(getApplicationContext(), "Volley Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
