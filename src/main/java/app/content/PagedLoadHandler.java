/*
 * Serves CategoryFragment as a Volley response listener, a Volley error listener and a scroll
 * listener, and the mode set at construction decides how a response is read. Mode 0 appends posts,
 * mode 2 appends the first page of files and checks for an empty category, and any other mode
 * appends further file pages. Each response path sets canLoadMore again, moves lastId to the id of
 * the last item it read and hides the progress bar. The scroll callback ignores the mode and
 * requests the next page of posts once the user scrolls down to the bottom. Errors are logged and
 * the progress bar is hidden, nothing more.
 */
package app.content;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConstants;
import app.models.FileItem;
import app.models.PostItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import app.util.ErrorLogger;

public final class PagedLoadHandler implements Response.Listener<JSONObject>, Response.ErrorListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Holds all the state this handler changes: item lists, adapters, progress bar, lastId,
     * canLoadMore and hasFiles.
     */
    public final CategoryFragment fragment;
    /**
     * Read only by onResponse; onErrorResponse and onScrollChange act the same for every mode.
     */
    public final int mode;

    public PagedLoadHandler(CategoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With no children, getChildAt(-1) returns null and the method does nothing.
        View view = v.getChildAt(v.getChildCount() - 1);
        boolean hasChild = view != null;
        if (hasChild) {
            // diff is the scroll offset at which the bottom of the content is reached: content
            // 3000 px tall in a 1000 px viewport gives 2000, so a downward scroll from 1990 to
            // 2010 starts a load.
            int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
            // Load the next page of posts once scrolled down to the bottom
            if(scrollY > oldScrollY) {
                if(scrollY >= diff) {
                    if(this.fragment.canLoadMore) {

                        // Cleared before the request is built so that further scroll events see
                        // false and queue no duplicate page request; a response handler sets it
                        // back.
                        this.fragment.canLoadMore = false;

                        JSONObject jsonObject = ErrorLogger.newJsonBody(this.fragment.progressBar, View.VISIBLE);
                        try {
                            jsonObject.put("api_id", "1");
                            jsonObject.put("api_key", "YOUR_API_KEY");
                            jsonObject.put("locale", SplashActivity.locale);
                            jsonObject.put("category_id", this.fragment.categoryId);
                            // lastId holds the id of the final item from the previous response, so
                            // each request continues from the last item appended.
                            jsonObject.put("last_id", this.fragment.lastId);
                            jsonObject.put("limit", 120);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The post page response goes to mode 0 of this class, and its error goes
                        // to PagedResponseHandler mode 1, which shows the offline message and sets
                        // canLoadMore again.
                        PagedLoadHandler responseListener = new PagedLoadHandler(this.fragment, 0);
                        PagedResponseHandler errorListener = new PagedResponseHandler(this.fragment, 1);
                        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.postsUrl, jsonObject, responseListener, errorListener));

                    }
                }
            }
        }
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Logs through ErrorLogger and hides the progress bar; this path leaves canLoadMore and
        // the displayed fragment as they are.
        ErrorLogger.finishLog(error, ErrorLogger.beginLog("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

        this.fragment.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(JSONObject response) {
        switch(mode) {
            case 0 :
                // Set before parsing, so a page that fails to parse still reopens the scroll
                // trigger; without it, a JSONException would leave paging blocked.
                this.fragment.canLoadMore = true;

                Log.d("MyTag", "Volley Response: " + fragment.categoryId);

                try {
                    // Parsing json object response
                    // response will be a json object
                    JSONArray response_posts_array = response.getJSONObject("data").getJSONArray("posts");

                    // Pull data from json object of each post in the posts and make it as a post item
                    // Then add it to the recyclerview adapter
                    for (int i = 0; i < response_posts_array.length(); i++) {

                        PostItem single = new PostItem();
                        JSONObject post = response_posts_array.getJSONObject(i);
                        single.id = post.getString("id");
                        single.title = post.getString("title");
                        single.image = post.getString("image");
                        single.categoryTitle = post.getString("category_title");
                        String theDate = post.getString("created_at");
                        single.date = ApiConstants.formatDate(fragment.getContext(), theDate);
                        single.views = post.getString("views");

                        // Overwritten for each post, so after the loop lastId holds the final
                        // post's id: posts 11, 12 and 13 leave "13". An empty array leaves it
                        // unchanged.
                        this.fragment.lastId = post.getString("id");

                        // Add the new item and notify it
                        this.fragment.postItems.add(single);
                        // postAdapter must already be set, because it is dereferenced for every
                        // item appended.
                        this.fragment.postAdapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    // Items added before the failing entry stay in the list, and
                    // ErrorLogger.showError shows the exception as a long toast.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    String msg = "Volley Catch Error: ";
                    ErrorLogger.showError(msg, e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                // Runs after success and after a parse failure alike, so the bar is hidden either
                // way.
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 2 :
                this.fragment.canLoadMore = true;

                Log.d("MyTag", "Volley Response: " + fragment.categoryId);

                try {
                    // Parsing json object response
                    // response will be a json object
                    JSONArray response_files_array = response.getJSONObject("data").getJSONArray("files");

                    // hasFiles only ever changes from false to true here; an empty page leaves
                    // whatever value it had.
                    if(response_files_array.length() > 0) {
                        this.fragment.hasFiles = true;
                    }
                    // With no subcategories and no files, a no-data MessageFragment replaces the
                    // category in the container; this transaction adds no back stack entry.
                    if(! this.fragment.hasSubcategories && ! this.fragment.hasFiles) {
                        // Show Empty Data Messages
                        String iTitle2 = this.fragment.getString(R.string.message_no_data_title);
                        String iDescription2 = this.fragment.getString(R.string.message_no_data_description);
                        String iButton2 = this.fragment.getString(R.string.message_no_data_button);

                        Fragment newFragment2 = new MessageFragment();
                        Bundle args2 = new Bundle();
                        args2.putString("theTitle", this.fragment.title);
                        args2.putString("messageImage", "img_no_data_found");
                        args2.putString("messageTitle", iTitle2);
                        args2.putString("messageDescription", iDescription2);
                        args2.putString("messageButton", iButton2);
                        newFragment2.setArguments(args2);

                        FragmentManager fragmentManager2 = this.fragment.requireFragmentManager();
                        FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                        fragmentTransaction2.replace(R.id.container, newFragment2);
                        fragmentTransaction2.commit();
                    }

                    // Pull data from json object of each file in the files and make it as a file item
                    // Then add it to the recyclerview adapter
                    for (int i = 0; i < response_files_array.length(); i++) {

                        FileItem single = new FileItem();
                        JSONObject file = response_files_array.getJSONObject(i);
                        single.id = file.getString("id");
                        // The results of these three reads are discarded, but each read still
                        // throws JSONException when its key is absent, which ends the loop at that
                        // item.
                        file.getString("category_id");
                        file.getString("category_title");
                        file.getString("updated_at");
                        single.title = file.getString("title");
                        single.image = file.getString("image");
                        single.powerRibbon = file.getString("power_ribbon");

                        // The same cursor rule applies as for posts: files 7, 8 and 9 leave lastId
                        // at "9".
                        this.fragment.lastId = file.getString("id");

                        // Add the new item and notify it
                        this.fragment.fileItems.add(single);
                        this.fragment.fileAdapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    String msg = "Volley Catch Error: ";
                    ErrorLogger.showError(msg, e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                break;
            // Covers mode 3, which PagedResponseHandler uses for later file pages, and any other
            // mode: the same parsing as mode 2 but without the hasFiles update or the empty check.
            default:
                this.fragment.canLoadMore = true;

                Log.d("MyTag", "Volley Response: " + fragment.categoryId);

                try {
                    // Parsing json object response
                    // response will be a json object
                    JSONArray response_files_array = response.getJSONObject("data").getJSONArray("files");

                    // Pull data from json object of each file in the files and make it as a file item
                    // Then add it to the recyclerview adapter
                    for (int i = 0; i < response_files_array.length(); i++) {

                        FileItem single = new FileItem();
                        JSONObject file = response_files_array.getJSONObject(i);
                        single.id = file.getString("id");
                        file.getString("category_id");
                        file.getString("category_title");
                        file.getString("updated_at");
                        single.title = file.getString("title");
                        single.image = file.getString("image");
                        single.powerRibbon = file.getString("power_ribbon");

                        this.fragment.lastId = file.getString("id");

                        // Add the new item and notify it
                        this.fragment.fileItems.add(single);
                        this.fragment.fileAdapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    String msg = "Volley Catch Error: ";
                    ErrorLogger.showError(msg, e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                break;
        }

    }
}
