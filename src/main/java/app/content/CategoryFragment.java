/*
 * Shows a category screen. On creation it fills a row list from the categories endpoint, and
 * setupFileGrid adds a three-column file grid that pages through the files endpoint as the user
 * scrolls. The public fields are state shared with the response and scroll handlers, which append
 * items, move the lastId cursor, set hasFiles and hasPosts, and toggle canLoadMore. canLoadMore
 * acts as a gate: it is cleared before each page request and set again when a page response
 * arrives or a PagedResponseHandler error fires.
 */
package app.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.card.MaterialCardView;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.FileGridAdapter;
import app.adapters.RowAdapter;
import api.ApiConstants;
import app.util.ErrorLogger;

import listeners.SubcategoryResponseListener;

public class CategoryFragment extends Fragment {
    public String title;
    public String categoryId;
    public String typeId;
    public RecyclerView rowRecycler;
    /**
     * Final, so the list handed to an adapter stays the same object for the fragment's lifetime;
     * it is cleared, never replaced.
     */
    public final ArrayList rowItems = new ArrayList<>();
    public Boolean hasSubcategories = false;
    public Boolean hasPosts = false;
    public ProgressBar progressBar;
    public Boolean hasFiles = false;
    public NestedScrollView scrollView;
    public MaterialCardView subcategoryCard;
    public RecyclerView postRecycler;
    public final ArrayList postItems = new ArrayList<>();
    public FileGridAdapter postAdapter;
    public RecyclerView fileRecycler;
    public RowAdapter rowAdapter;
    public FileGridAdapter fileAdapter;
    /**
     * Scroll-triggered paging gate: when it is true, one request may be sent, and that request
     * clears it until a handler sets it back.
     */
    public boolean canLoadMore = true;
    public final ArrayList fileItems = new ArrayList<>();
    /**
     * Paging cursor sent as last_id; handlers overwrite it with the id of each page's last item,
     * and setupFileGrid resets it to "0".
     */
    public String lastId = "0";

    public CategoryFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);

        this.title = getArguments().getString("theTitle");

        getActivity().setTitle(title);

        this.categoryId = getArguments().getString("categoryId");
        String categoryParentId = getArguments().getString("categoryParentId");
        this.typeId = getArguments().getString("typeId");
        String categoryTitle = getArguments().getString("categoryTitle");

        this.scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        this.subcategoryCard = (MaterialCardView) rootView.findViewById(R.id.feature_card);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        SharedPreferences settings = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        String rvType = settings.getString("rv_type", "rv_post_small_image_card");

        this.rowRecycler = (RecyclerView) rootView.findViewById(R.id.first_row_recycler);
        this.rowRecycler.setHasFixedSize(true);
        this.rowAdapter = new RowAdapter(getActivity(), rowItems, "rv_row");
        // Cleared after the adapter is built so that a recreated view on the same fragment
        // instance does not show rows left from an earlier view.
        this.rowItems.clear();

        ErrorLogger.applyLayoutManager(1, this.rowRecycler);
        this.rowRecycler.setAdapter(rowAdapter);
        this.rowRecycler.setNestedScrollingEnabled(true);

        // The request body comes from ErrorLogger.newJsonBody, which also receives the progress
        // bar and View.VISIBLE; the handlers set the bar to INVISIBLE when the request ends.
        JSONObject jsonObject = ErrorLogger.newJsonBody(this.progressBar, View.VISIBLE);
        // put throws JSONException only for a null key or a non-finite number, so the catch prints
        // the trace and the request is still queued.
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("locale", SplashActivity.locale);
            jsonObject.put("parent_id", this.categoryId);
            jsonObject.put("type_id", this.typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The row response is handled by SubcategoryResponseListener; its errors go to PagedLoadHandler
        // mode 1, which only logs and hides the progress bar.
        SubcategoryResponseListener subcategoryListener = new SubcategoryResponseListener(this, rootView, rvType,24);
        PagedLoadHandler errorListener = new PagedLoadHandler(this, 1);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.categoriesUrl, jsonObject, subcategoryListener, errorListener));

        return rootView;
    }

    /**
     * Builds the file grid and requests the first page of files. It is static and takes the
     * fragment explicitly, so a caller holding the fragment and its inflated root view can run it
     * after the view exists.
     */
    public static void setupFileGrid(CategoryFragment frag, View rootView) {
        frag.fileRecycler = (RecyclerView) rootView.findViewById(R.id.file_grid_recycler);
        frag.fileRecycler.setHasFixedSize(true);
        frag.fileAdapter = new FileGridAdapter(frag.getActivity(), frag.fileItems, "rv_file_grid", 0);
        frag.fileItems.clear();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(frag.getActivity(), 3);
        frag.fileRecycler.setLayoutManager(gridLayoutManager);

        frag.fileRecycler.setAdapter(frag.fileAdapter);

        // Resetting lastId and clearing canLoadMore together keeps the scroll listener from
        // requesting another page before PagedLoadHandler mode 2 handles this first response and
        // sets canLoadMore again.
        frag.lastId = "0";
        frag.canLoadMore = false;

        JSONObject jsonObject = ErrorLogger.newJsonBody(frag.progressBar, View.VISIBLE);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("category_id", frag.categoryId);
            jsonObject.put("locale", SplashActivity.locale);
            jsonObject.put("last_id", frag.lastId);
            jsonObject.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success goes to PagedLoadHandler mode 2, which appends the first page of files and runs
        // the empty-category check; failure goes to PagedResponseHandler mode 3, which shows the
        // offline message.
        PagedLoadHandler responseListener = new PagedLoadHandler(frag, 2);
        PagedResponseHandler errorListener = new PagedResponseHandler(frag, 3);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.filesUrl, jsonObject, responseListener, errorListener));

        // Attached after the first request is queued. Its scroll callback ignores the mode and
        // requests later file pages, sending success to PagedLoadHandler mode 3 and failure to
        // PagedResponseHandler mode 4.
        frag.scrollView.setOnScrollChangeListener(new PagedResponseHandler(frag, 2));
    }
}
