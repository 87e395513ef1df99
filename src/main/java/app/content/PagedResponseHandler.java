/*
 * Works with PagedLoadHandler to page a CategoryFragment's content. Its scroll callback requests
 * further file pages, its error callback replaces the category with an offline message, and its
 * response callback appends a page of posts. Only onErrorResponse switches on the mode, and its
 * branches all do the same work: log, hide the progress bar, show the no-internet MessageFragment
 * and set canLoadMore again. Responses use the fragment's shared lastId cursor and canLoadMore
 * gate, so a scroll cannot queue a page request while the gate is cleared.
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
import app.models.PostItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import app.util.ErrorLogger;

public final class PagedResponseHandler implements Response.ErrorListener, NestedScrollView.OnScrollChangeListener, Response.Listener<JSONObject> {

    public final CategoryFragment fragment;
    /**
     * Read only by onErrorResponse; onScrollChange and onResponse act the same whatever its value.
     */
    public final int mode;

    public PagedResponseHandler(CategoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // getChildAt returns null for index -1 when the scroll view has no children, so the
        // hasChild test stops the callback.
        View view = v.getChildAt(v.getChildCount() - 1);

        boolean hasChild = view != null;
        if (hasChild) {
            // This is the same bottom test as the posts listener uses: content 4000 px tall in a
            // 1200 px viewport gives diff 2800, and a downward scroll ending at 2800 or more
            // starts a load.
            int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
            // Load the next page of files once scrolled down to the bottom
            if(scrollY > oldScrollY) {
                if(scrollY >= diff) {
                    if(this.fragment.canLoadMore) {

                        // Cleared before queueing so that scroll events arriving while the request
                        // is in flight do not send another one.
                        this.fragment.canLoadMore = false;

                        JSONObject jsonObject = ErrorLogger.newJsonBody(this.fragment.progressBar, View.VISIBLE);
                        try {
                            jsonObject.put("api_id", "1");
                            jsonObject.put("api_key", "YOUR_API_KEY");
                            jsonObject.put("category_id", this.fragment.categoryId);
                            jsonObject.put("locale", SplashActivity.locale);
                            // lastId is the same field that post paging uses; file responses write
                            // it, so here it holds the id of the last file appended.
                            jsonObject.put("last_id", this.fragment.lastId);
                            jsonObject.put("limit", 120);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Success goes to PagedLoadHandler mode 3, which falls into its default
                        // branch and appends files without the empty check; failure goes to mode 4
                        // of this class, handled by the default branch.
                        PagedLoadHandler responseListener = new PagedLoadHandler(this.fragment, 3);
                        PagedResponseHandler errorListener = new PagedResponseHandler(this.fragment, 4);

                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.filesUrl, jsonObject, responseListener, errorListener);
                        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

                    }
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Modes 0, 1 and 3 and the default branch for every other mode, 4 included, run the same
        // steps, so editing one branch alone makes that mode behave differently.
        switch(this.mode) {
            case 0:
                // Show the connection error message
                ErrorLogger.finishLog(error, ErrorLogger.beginLog("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                String iTitle = fragment.getString(R.string.message_volley_title);
                String iDescription = fragment.getString(R.string.message_volley_description);
                String iButton = fragment.getString(R.string.action_try_again);

                // The message screen receives the same argument keys as the no-data screen, but
                // with the no-internet image, the volley strings and the try-again label.
                Fragment newFragment = new MessageFragment();
                Bundle args = new Bundle();
                args.putString("theTitle", fragment.title);
                args.putString("messageImage", "img_no_internet_satellite");
                args.putString("messageTitle", iTitle);
                args.putString("messageDescription", iDescription);
                args.putString("messageButton", iButton);
                newFragment.setArguments(args);

                FragmentManager fragmentManager = this.fragment.requireFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // commit() only schedules the replace, so the rest of this branch runs before the
                // swap happens.
                fragmentTransaction.replace(R.id.container, newFragment);
                fragmentTransaction.commit();

                // Reopens the gate that the scroll callback closed before this request.
                this.fragment.canLoadMore = true;
                break;
            case 1:
                // Show the connection error message
                ErrorLogger.finishLog(error, ErrorLogger.beginLog("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                String iTitle1 = fragment.getString(R.string.message_volley_title);
                String iDescription1 = fragment.getString(R.string.message_volley_description);
                String iButton1 = fragment.getString(R.string.action_try_again);

                Fragment newFragment1 = new MessageFragment();
                Bundle args1 = new Bundle();
                args1.putString("theTitle", this.fragment.title);
                args1.putString("messageImage", "img_no_internet_satellite");
                args1.putString("messageTitle", iTitle1);
                args1.putString("messageDescription", iDescription1);
                args1.putString("messageButton", iButton1);
                newFragment1.setArguments(args1);

                FragmentManager fragmentManager1 = this.fragment.requireFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.container, newFragment1);
                fragmentTransaction1.commit();

                this.fragment.canLoadMore = true;
                break;
            case 3:
                // Show the connection error message
                ErrorLogger.finishLog(error, ErrorLogger.beginLog("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                String iTitle3 = fragment.getString(R.string.message_volley_title);
                String iDescription3 = fragment.getString(R.string.message_volley_description);
                String iButton3 = fragment.getString(R.string.action_try_again);

                Fragment newFragment3 = new MessageFragment();
                Bundle args3 = new Bundle();
                args3.putString("theTitle", this.fragment.title);
                args3.putString("messageImage", "img_no_internet_satellite");
                args3.putString("messageTitle", iTitle3);
                args3.putString("messageDescription", iDescription3);
                args3.putString("messageButton", iButton3);
                newFragment3.setArguments(args3);

                FragmentManager fragmentManager3 = this.fragment.requireFragmentManager();
                FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
                fragmentTransaction3.replace(R.id.container, newFragment3);
                fragmentTransaction3.commit();

                this.fragment.canLoadMore = true;
                break;
            default:
                // Show the connection error message
                ErrorLogger.finishLog(error, ErrorLogger.beginLog("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                String iTitle2 = fragment.getString(R.string.message_volley_title);
                String iDescription2 = fragment.getString(R.string.message_volley_description);
                String iButton2 = fragment.getString(R.string.action_try_again);

                Fragment newFragment2 = new MessageFragment();
                Bundle args2 = new Bundle();
                args2.putString("theTitle", this.fragment.title);
                args2.putString("messageImage", "img_no_internet_satellite");
                args2.putString("messageTitle", iTitle2);
                args2.putString("messageDescription", iDescription2);
                args2.putString("messageButton", iButton2);
                newFragment2.setArguments(args2);

                FragmentManager fragmentManager2 = this.fragment.requireFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.container, newFragment2);
                fragmentTransaction2.commit();

                this.fragment.canLoadMore = true;
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {

        // Set before parsing, as in PagedLoadHandler, so a page that fails to parse does not leave
        // paging blocked.
        this.fragment.canLoadMore = true;

        Log.d("MyTag", "Volley Response: " + this.fragment.categoryId);

        try {
            // Parsing json object response
            // response will be a json object
            JSONArray response_posts_array = response.getJSONObject("data").getJSONArray("posts");

            // hasPosts becomes true on the first non-empty page and is never reset here, so later
            // empty pages do not bring up the no-data screen.
            if(response_posts_array.length() > 0) {
                this.fragment.hasPosts = true;
            }
            // The empty message appears only when nothing was hasSubcategories and no posts have arrived;
            // the loop below still runs over the empty array.
            if(! this.fragment.hasSubcategories && ! this.fragment.hasPosts) {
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

                // Cursor for the next post request: after posts 20, 21 and 22, lastId is "22".
                this.fragment.lastId = post.getString("id");

                // Add the new item and notify it
                this.fragment.postItems.add(single);
                // postAdapter must be set before a non-empty response arrives, since it is
                // dereferenced for each item.
                this.fragment.postAdapter.notifyDataSetChanged();

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            String msg = "Volley Catch Error: ";
            // Entries parsed before the failing one remain, and ErrorLogger.showError shows the
            // exception as a long toast.
            ErrorLogger.showError(msg, e, fragment.getActivity(), Toast.LENGTH_LONG);
        }

        // Reached on success and on parse failure alike, so the bar is hidden in both cases.
        this.fragment.progressBar.setVisibility(View.INVISIBLE);

    }
}
