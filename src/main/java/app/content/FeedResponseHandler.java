/*
 * Receives Volley JSON responses and errors for a FilesFragment and writes the parsed lists
 * straight into that fragment's fields. The option given at construction picks the branch: 0 reads
 * "featuredFiles", 1 reads "allFiles", and any other value reads "ads", each from the "data"
 * object. Every parsed item is appended to the matching list and its adapter is notified. Only the
 * featured branch sets a loaded flag. It shares the four flags with SliderResponseHandler, and
 * whichever handler sets the last one reveals contentLayout. Parse and network errors are logged
 * and the loading indicators hidden.
 */
package app.content;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.AdItem;
import app.models.FileItem;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The same option field picks the branch in both onResponse and onErrorResponse, so one number
 * decides what is parsed and how failure is cleaned up.
 */
public final class FeedResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int option;
    public final FilesFragment fragment;

    public FeedResponseHandler(FilesFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (option) {
            case 0:
                try {
                    JSONObject data = response.getJSONObject("data");
                    JSONArray items = data.getJSONArray("featuredFiles");
                    int length = items.length();

                    // getString throws JSONException for a missing key, so a bad element stops the
                    // loop. Items before it stay in the list, and featuredFilesLoaded is not set,
                    // which keeps the content hidden.
                    for (int i = 0; i < items.length(); i++) {

                        FileItem fileItem = new FileItem();
                        JSONObject json_message = items.getJSONObject(i);
                        fileItem.id = json_message.getString("id");
                        String categoryId = json_message.getString("category_id");
                        String categoryTitle = json_message.getString("category_title");
                        String updatedAt = json_message.getString("updated_at");

                        fileItem.title = json_message.getString("title");
                        fileItem.image = json_message.getString("image");
                        fileItem.powerRibbon = json_message.getString("power_ribbon");

                        fragment.featuredFiles.add(fileItem);
                        // The adapter is notified once per appended item, so an array of n items
                        // causes n refreshes.
                        fragment.featuredAdapter.notifyDataSetChanged();

                    }
                    // Set after the loop, so an empty array also counts as loaded.
                    fragment.featuredFilesLoaded = true;

                    // Non-short-circuit & gives the same result here. The content shows only
                    // once all four sections have been read, whichever response arrives last.
                    if ((fragment.sliderLoaded & fragment.categoriesLoaded & fragment.specialFilesLoaded & fragment.featuredFilesLoaded)) {
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                    }

                } catch (final JSONException e) {
                    // A parse failure is logged and also shown to the user as a long toast holding
                    // the exception text.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();

                }

                // Reached after both success and a parse failure, so the spinner and the loading
                // overlay are hidden either way.
                fragment.loadingBar.setVisibility(View.INVISIBLE);
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                break;
            // The all-files branch sets no loaded flag and never touches contentLayout, so it
            // plays no part in deciding when the content appears.
            case 1:
                try {
                    JSONObject data = response.getJSONObject("data");
                    JSONArray items = data.getJSONArray("allFiles");
                    int length = items.length();

                    for (int i = 0; i < items.length(); i++) {

                        FileItem fileItem = new FileItem();
                        JSONObject json_message = items.getJSONObject(i);
                        fileItem.id = json_message.getString("id");
                        String categoryId = json_message.getString("category_id");
                        String categoryTitle = json_message.getString("category_title");
                        String updatedAt = json_message.getString("updated_at");

                        fileItem.title = json_message.getString("title");
                        fileItem.image = json_message.getString("image");
                        fileItem.powerRibbon = json_message.getString("power_ribbon");

                        fragment.allFiles.add(fileItem);
                        fragment.allFilesAdapter.notifyDataSetChanged();

                    }

                } catch (final JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();

                }

                fragment.loadingBar.setVisibility(View.INVISIBLE);
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                break;
            // Any option other than 0 or 1 parses ads.
            default:
                try {
                    JSONObject data = response.getJSONObject("data");
                    JSONArray items = data.getJSONArray("ads");
                    int length = items.length();

                    for (int i = 0; i < items.length(); i++) {

                        AdItem adItem = new AdItem();
                        JSONObject json_message = items.getJSONObject(i);
                        adItem.id = json_message.getString("id");
                        adItem.title = json_message.getString("title");
                        String description = json_message.getString("description");
                        adItem.image = json_message.getString("image");
                        String url = json_message.getString("url");

                        fragment.ads.add(adItem);
                        fragment.adsAdapter.notifyDataSetChanged();

                        // This runs inside the loop, so adsLayout becomes visible only when the
                        // array has at least one element. An empty array leaves it unchanged.
                        fragment.adsLayout.setVisibility(View.VISIBLE);

                    }

                } catch (final JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();

                }

                // Unlike the two file branches, this one leaves loadingLayout as it is.
                fragment.loadingBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (option) {
            case 3:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error.getMessage());

                fragment.loadingBar.setVisibility(View.INVISIBLE);
                fragment.loadingLayout.setVisibility(View.INVISIBLE);

                break;
            case 4:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error.getMessage());

                fragment.loadingBar.setVisibility(View.INVISIBLE);

                break;
            default:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error.getMessage());

                fragment.loadingBar.setVisibility(View.INVISIBLE);

                break;
        }
    }
}
