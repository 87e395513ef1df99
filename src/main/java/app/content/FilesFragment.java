/*
 * Builds the home page and queues its six server requests, one after another, from onCreateView.
 * Each list gets its adapter and RecyclerView before any request is queued, so the response
 * handlers always have somewhere to add items. Every request goes through send onto the shared
 * AppController queue. Each request takes one handler object for success and another for errors,
 * and an option number set at construction picks what each handler does. The lists and loaded
 * flags are reset each time a view is created, because the fragment object and its final lists can
 * outlive a destroyed view.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConstants;
import app.adapters.FileGridAdapter;
import app.adapters.ImageListAdapter;
import app.adapters.RowAdapter;
import app.util.ErrorLogger;

import slider.SliderLayout;

/**
 * Home feed: image slider, file categories, special, featured and all files, and the store's ads.
 * SliderResponseHandler and FeedResponseHandler fill these public fields; the content shows once
 * the slider, categories, special and featured files have each delivered an item.
 */
public class FilesFragment extends Fragment {
    public String title;
    public ProgressBar loadingBar;
    public View loadingLayout;
    public View contentLayout;
    public View adsLayout;
    public SliderLayout imageSlider;

    /**
     * Each flag is reset to false in onCreateView before any request is queued, so a recreated
     * view waits for fresh answers instead of keeping old ones.
     */
    public boolean sliderLoaded = false;
    public boolean categoriesLoaded = false;
    public boolean specialFilesLoaded = false;
    public boolean featuredFilesLoaded = false;

    /** Values of the last parsed slide; each slide carries its own copy in its bundle. */
    public String sliderBlogId;
    public String sliderTitle;
    public String sliderUrl;
    public String sliderImage;
    /** Post id of the tapped slide; "0" means the slide opens sliderUrl instead. */
    public String blogId;

    /**
     * Raw, untyped lists. Each one is handed to its adapter in onCreateView and, being final,
     * stays the same object for the fragment's whole life.
     */
    public final ArrayList categories = new ArrayList();
    public final ArrayList specialFiles = new ArrayList();
    public final ArrayList featuredFiles = new ArrayList();
    public final ArrayList allFiles = new ArrayList();
    public final ArrayList ads = new ArrayList();
    public RowAdapter categoriesAdapter;
    public FileGridAdapter specialFilesAdapter;
    public FileGridAdapter featuredAdapter;
    public FileGridAdapter allFilesAdapter;
    public ImageListAdapter adsAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        // A fragment created without arguments throws NullPointerException here, so every caller
        // must pass a bundle holding "theTitle".
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);

        this.loadingLayout = view.findViewById(R.id.files_loading_layout);
        this.loadingBar = view.findViewById(R.id.files_loading_bar);
        this.contentLayout = view.findViewById(R.id.files_content_layout);
        this.adsLayout = view.findViewById(R.id.files_ads_layout);
        this.imageSlider = view.findViewById(R.id.files_image_slider);
        // The three "see all" listeners take indexes 0, 1 and 2, for the special, featured and all
        // rows, in the order the rows are built below.
        view.findViewById(R.id.files_special_see_all).setOnClickListener(new FileListClickListener(this, 0));
        view.findViewById(R.id.files_featured_see_all).setOnClickListener(new FileListClickListener(this, 1));
        view.findViewById(R.id.files_all_see_all).setOnClickListener(new FileListClickListener(this, 2));

        // The lists outlive the view, so they are emptied before a recreated view fills them again.
        this.categories.clear();
        this.specialFiles.clear();
        this.featuredFiles.clear();
        this.allFiles.clear();
        this.ads.clear();
        // Each adapter is created after its list has been emptied, so a recreated view never
        // starts with items left over from the previous view.
        this.categoriesAdapter = new RowAdapter(getActivity(), this.categories, "rv_row");
        setupRow(view, R.id.files_categories_list, this.categoriesAdapter);
        this.specialFilesAdapter = new FileGridAdapter(getActivity(), this.specialFiles, "rv_file_row", 0);
        setupRow(view, R.id.files_special_list, this.specialFilesAdapter);
        this.featuredAdapter = new FileGridAdapter(getActivity(), this.featuredFiles, "rv_file_row", 0);
        setupRow(view, R.id.files_featured_list, this.featuredAdapter);
        this.allFilesAdapter = new FileGridAdapter(getActivity(), this.allFiles, "rv_file_row", 0);
        setupRow(view, R.id.files_all_list, this.allFilesAdapter);
        this.adsAdapter = new ImageListAdapter(getActivity(), this.ads);
        setupRow(view, R.id.files_ads_list, this.adsAdapter);

        this.sliderLoaded = false;
        this.categoriesLoaded = false;
        this.specialFilesLoaded = false;
        this.featuredFilesLoaded = false;
        this.loadingLayout.setVisibility(View.VISIBLE);

        // Slider: success option 3, error option 0.
        JSONObject sliderBody = ErrorLogger.newJsonBody(this.loadingBar, View.VISIBLE);
        try {
            sliderBody.put("api_id", "1");
            sliderBody.put("api_key", "YOUR_API_KEY");
            sliderBody.put("locale", SplashActivity.locale);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null name or a non-finite number, so with these
            // string values the catch is not reached in practice.
            e.printStackTrace();
        }
        // Success and error use two separate instances of the same handler class, and only the
        // option number tells them apart.
        send(ApiConstants.SLIDER_URL, sliderBody, new SliderResponseHandler(this, 3), new SliderResponseHandler(this, 0));

        // Top-level categories: success option 4, error option 1.
        JSONObject categoriesBody = new JSONObject();
        try {
            categoriesBody.put("api_id", "1");
            categoriesBody.put("api_key", "YOUR_API_KEY");
            categoriesBody.put("locale", SplashActivity.locale);
            categoriesBody.put("parent_id", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(ApiConstants.HOME_CATEGORIES_URL, categoriesBody, new SliderResponseHandler(this, 4), new SliderResponseHandler(this, 1));

        // The three file rows ask the same lists as their "see all" screens, first page only.
        send(ApiConstants.SPECIAL_FILES_URL, fileListBody(), new SliderResponseHandler(this, 5), new SliderResponseHandler(this, 2));
        // The special row uses SliderResponseHandler, while the featured and all rows use
        // FeedResponseHandler. Option numbers are counted separately within each handler class, so
        // the same number means different work in the two classes.
        send(ApiConstants.FEATURED_FILES_URL, fileListBody(), new FeedResponseHandler(this, 0), new FeedResponseHandler(this, 3));
        send(ApiConstants.ALL_FILES_URL, fileListBody(), new FeedResponseHandler(this, 1), new FeedResponseHandler(this, 4));

        // The store's ads for the home page: success option 2, error option 5.
        send(ApiConstants.adsUrl, ErrorLogger.adsBody(11), new FeedResponseHandler(this, 2), new FeedResponseHandler(this, 5));
        return view;
    }

    /** A horizontal list in the home page. */
    public static void setupRow(View view, int listId, RecyclerView.Adapter adapter) {
        // A list id that is missing from the view makes recyclerView null, and the next line then
        // throws. setHasFixedSize tells the list that changes to its items never resize the list
        // itself.
        RecyclerView recyclerView = view.findViewById(listId);
        recyclerView.setHasFixedSize(true);
        ErrorLogger.applyLayoutManager(0, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /** First page of a file list, as FileListFragment asks it, with the home row's size. */
    public final JSONObject fileListBody() {
        // userId is null until someone signs in, and it is then sent as 0. A non-numeric id makes
        // parseInt throw NumberFormatException, which the JSONException catch does not take.
        String userId = ((AppController) getActivity().getApplication()).userId;
        JSONObject body = new JSONObject();
        try {
            body.put("api_id", "YOUR_API_ID");
            body.put("api_key", "YOUR_API_KEY");
            body.put("user_id", Integer.parseInt(userId != null ? userId : "0"));
            body.put("structure_id", "4");
            body.put("type_id", "1");
            body.put("keyword", "");
            body.put("locale", SplashActivity.locale);
            // last_id "0" asks for the first page. limit 12 caps the row at twelve files.
            body.put("last_id", "0");
            body.put("limit", 12);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * With a non-null body, this JsonObjectRequest constructor sends a POST carrying the body as
     * JSON.
     */
    public static void send(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(url, body, listener, errorListener));
    }
}
