/*
 * Drives paging and error handling for FileListFragment. As the scroll listener, it watches the
 * NestedScrollView; once the user scrolls down to the end of its content while the fragment allows
 * loading, it builds the same request body as the first page with the current lastId and queues
 * it. As the Volley error listener, it logs the failure, hides the progress bar, swaps the
 * container for a no-internet message and reopens loading. The action code matters only for the
 * error branch; the scroll callback does not read it.
 */
package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ErrorLogger;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

public final class FileListPagingListener implements NestedScrollView.OnScrollChangeListener, Response.ErrorListener {
    /**
     * Action 1 marks the error listener for the first-page request and 2 the one for later pages;
     * both lead to the same steps in onErrorResponse.
     */
    public final int action;
    public final FileListFragment fragment;

    public FileListPagingListener(FileListFragment fileListFragment, int action) {
        this.action = action;
        this.fragment = fileListFragment;
    }

    /**
     * Fires on every scroll step, but the request is sent only when the last child exists, the
     * move is downward, the bottom edge has been reached and canLoadMore is true. For example,
     * with a 3000 px child and a 1200 px viewport, any downward move to scrollY 1800 or more
     * qualifies.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FileListFragment fileListFragment = this.fragment;
        // Load the next page once the scroll reaches the bottom of the content
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && scrollY > oldScrollY && scrollY >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && fileListFragment.canLoadMore) {
            // Cleared before queuing so that further scroll events during the request send
            // nothing; the response or error listener sets it back to true.
            fileListFragment.canLoadMore = false;
            JSONObject body = ErrorLogger.newJsonBody(fileListFragment.progressBar, 0);
            try {
                body.put("api_id", "YOUR_API_ID");
                body.put("api_key", "YOUR_API_KEY");
                body.put("user_id", Integer.parseInt(fileListFragment.userId));
                body.put("structure_id", "4");
                body.put("type_id", fileListFragment.typeId);
                body.put("keyword", fileListFragment.keyword);
                body.put("locale", SplashActivity.locale);
                // The lastId left by the previous response, so the server continues after the last
                // shown item.
                body.put("last_id", fileListFragment.lastId);
                body.put("limit", 120);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Action 1 takes the response listener's later-page branch, which appends entries
            // without the empty-result message.
            FileListResponseListener fileListResponseListener = new FileListResponseListener(fileListFragment, 1);
            FileListPagingListener fileListPagingListener = new FileListPagingListener(fileListFragment, 2);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(fileListFragment.fileUrl, body, fileListResponseListener, fileListPagingListener);
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        }
    }

    /**
     * Both branches do the same steps: log the error, hide the progress bar, replace the container
     * with a MessageFragment carrying the no-internet texts and the page title, then set
     * canLoadMore back to true.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.action) {
            case 1:
                ErrorLogger.finishLog(volleyError, ErrorLogger.beginLog("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                FileListFragment fileListFragment = this.fragment;
                fileListFragment.progressBar.setVisibility(View.INVISIBLE);
                String messageTitle = fileListFragment.getString(R.string.message_no_internet_title);
                String messageDescription = fileListFragment.getString(R.string.message_no_internet);
                String messageButton = fileListFragment.getString(R.string.message_try_again);
                Fragment messageFragment = new MessageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", fileListFragment.pageTitle);
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", messageTitle);
                bundle.putString("messageDescription", messageDescription);
                bundle.putString("messageButton", messageButton);
                messageFragment.setArguments(bundle);
                // requireFragmentManager throws IllegalStateException if the fragment is no longer
                // attached when the error arrives.
                FragmentManager fragmentManager = fileListFragment.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, messageFragment);
                transaction.commit();
                // Reopens paging so that another qualifying scroll event can send a request again.
                fileListFragment.canLoadMore = true;
                return;
            default:
                ErrorLogger.finishLog(volleyError, ErrorLogger.beginLog("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                FileListFragment pagingFragment = this.fragment;
                pagingFragment.progressBar.setVisibility(View.INVISIBLE);
                String errorTitle = pagingFragment.getString(R.string.message_no_internet_title);
                String errorDescription = pagingFragment.getString(R.string.message_no_internet);
                String errorButton = pagingFragment.getString(R.string.message_try_again);
                Fragment errorFragment = new MessageFragment();
                Bundle errorBundle = new Bundle();
                errorBundle.putString("theTitle", pagingFragment.pageTitle);
                errorBundle.putString("messageImage", "img_no_internet_satellite");
                errorBundle.putString("messageTitle", errorTitle);
                errorBundle.putString("messageDescription", errorDescription);
                errorBundle.putString("messageButton", errorButton);
                errorFragment.setArguments(errorBundle);
                FragmentManager errorFragmentManager = pagingFragment.requireFragmentManager();
                FragmentTransaction errorTransaction = errorFragmentManager.beginTransaction();
                errorTransaction.replace(R.id.container, errorFragment);
                errorTransaction.commit();
                pagingFragment.canLoadMore = true;
                return;
        }
    }
}
