/*
 * Volley success callback for a category's sub-categories: it appends one CategoryItem per entry
 * to the fragment's row list, shows the sub-category card when that list is non-empty, and hides
 * the progress bar. It then branches on the fragment's typeId: anything but "3" hands the root
 * view to CategoryFragment.setupFileGrid, while "3" builds the post list and sends the request for
 * the first posts page. The fragment's postItems, lastId and canLoadMore are passed on to
 * PagedResponseHandler and PagedLoadHandler, which handle that page's answer and the later pages.
 */
package listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiConstants;

import app.adapters.FileGridAdapter;
import app.content.CategoryFragment;
import app.content.PagedLoadHandler;
import app.content.PagedResponseHandler;
import app.models.CategoryItem;
import app.util.ErrorLogger;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the category screen's sub-category request (kind 24): fills the sub-category rows,
 * then starts the category's content by its type: posts (type "3") as a paged list of cards,
 * anything else as the paged file grid.
 */
public final class SubcategoryResponseListener implements Response.Listener<JSONObject> {
    public final int kind;
    public final CategoryFragment fragment;
    public final View rootView;
    /** Row layout of the post cards, from the "rv_type" setting. */
    public final String rvType;

    public SubcategoryResponseListener(CategoryFragment fragment, View rootView, String rvType, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.rootView = rootView;
        this.rvType = rvType;
    }

    @Override
    public void onResponse(JSONObject response) {
        CategoryFragment frag = this.fragment;
        Log.d("MyTag", "Volley Response: " + response);
        try {
            JSONArray categories = response.getJSONObject("data").getJSONArray("categories");
            // Each entry needs id, parent_id, type_id, title, image and color as strings; a
            // missing key throws JSONException and stops the loop, leaving the rows already added
            // in place.
            for (int i = 0; i < categories.length(); i++) {
                CategoryItem categoryItem = new CategoryItem();
                JSONObject category = categories.getJSONObject(i);
                categoryItem.id = category.getString("id");
                categoryItem.parentId = category.getString("parent_id");
                categoryItem.typeId = category.getString("type_id");
                categoryItem.title = category.getString("title");
                categoryItem.image = category.getString("image");
                category.getString("color");
                frag.rowItems.add(categoryItem);
                // The adapter is notified once per row, so a page of three categories triggers
                // three refreshes.
                frag.rowAdapter.notifyDataSetChanged();
            }
            // Sub-categories count as content, so an empty first page then shows no message.
            if (frag.rowItems.size() > 0) {
                // The size check counts the whole list, including any rows present before this
                // answer.
                frag.hasSubcategories = true;
                frag.subcategoryCard.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(frag.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        // The bar is hidden on both the success path and the parse-error path, before the branch
        // below.
        frag.progressBar.setVisibility(View.INVISIBLE);

        // Comparing from the literal keeps a null typeId on the file-grid branch instead of
        // throwing.
        if (!"3".equals(frag.typeId)) {
            CategoryFragment.setupFileGrid(frag, this.rootView);
            return;
        }
        frag.postRecycler = (RecyclerView) this.rootView.findViewById(R.id.post_recycler);
        frag.postRecycler.setHasFixedSize(true);
        frag.postAdapter = new FileGridAdapter(frag.getActivity(), frag.postItems, this.rvType, 0);
        frag.postItems.clear();
        ErrorLogger.applyLayoutManager(1, frag.postRecycler);
        frag.postRecycler.setAdapter(frag.postAdapter);
        frag.postRecycler.setNestedScrollingEnabled(true);

        // First posts page; its answer and its error both go to PagedResponseHandler mode 0.
        frag.lastId = "0";
        // Together with lastId "0", this sets the first-page state before the request goes out.
        frag.canLoadMore = false;
        JSONObject jsonObject = ErrorLogger.newJsonBody(frag.progressBar, View.VISIBLE);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("locale", SplashActivity.locale);
            jsonObject.put("category_id", frag.categoryId);
            jsonObject.put("last_id", frag.lastId);
            // Up to 120 posts are asked for in one page.
            jsonObject.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PagedResponseHandler postsListener = new PagedResponseHandler(frag, 0);
        // With a non-null body, this JsonObjectRequest constructor sends a POST to postsUrl; one
        // PagedResponseHandler serves as both the listener and the error listener.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.postsUrl, jsonObject, postsListener, postsListener));

        // Later posts pages load on scrolling to the end (PagedLoadHandler.onScrollChange).
        frag.scrollView.setOnScrollChangeListener(new PagedLoadHandler(frag, 0));
    }
}
