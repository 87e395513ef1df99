/*
 * Shows a three-column grid of files fetched from a JSON endpoint and pages in further results as
 * the user scrolls. onCreateView reads the title, file type, type id, URL and keyword from the
 * arguments, resets the list state and posts the first request. FileListResponseListener fills
 * items and lastId, while FileListPagingListener requests the next page on scroll and handles
 * request errors. canLoadMore is the shared gate: it is false while a request is in flight and is
 * set back to true when a response or error arrives.
 */
package app.content;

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
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.FileGridAdapter;
import app.util.ErrorLogger;

public class FileListFragment extends Fragment {
    public ProgressBar progressBar;
    public NestedScrollView scrollView;
    /**
     * Backing list for the grid; the response listener appends FileItem objects here and notifies
     * the adapter.
     */
    public final ArrayList items = new ArrayList();
    public String typeId;
    public String pageTitle;
    public String fileType;
    /**
     * Sent to the server as an integer, so it must stay a numeric string; "0" is kept when the
     * application holds no user id.
     */
    public String userId = "0";
    public RecyclerView recyclerView;
    public FileGridAdapter adapter;
    public String fileUrl;
    public String keyword;
    public boolean canLoadMore = true;
    /**
     * Cursor sent as last_id. The response listener overwrites it with the id of the last item
     * parsed, so each page asks for entries after the previous one.
     */
    public String lastId = "0";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_list, container, false);
        if (((AppController) getActivity().getApplication()).userId != null) {
            this.userId = ((AppController) getActivity().getApplication()).userId;
        }
        this.pageTitle = getArguments().getString("theTitle");
        getActivity().setTitle(this.pageTitle);
        this.fileType = getArguments().getString("theFileType");
        this.typeId = getArguments().getString("theTypeId");
        this.fileUrl = getArguments().getString("theURL");
        this.keyword = getArguments().getString("theKeyword");
        // The "theKeyword" argument must be present, since equals is called on it. An empty
        // keyword keeps the plain title; otherwise, for example, title "Apps" and keyword "chess"
        // give "Apps: chess".
        if (!this.keyword.equals("")) {
            getActivity().setTitle(this.pageTitle + ": " + this.keyword);
        }
        this.scrollView = (NestedScrollView) view.findViewById(R.id.scroll_view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar_file_list);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_view);
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new FileGridAdapter(getActivity(), this.items, "rv_file_grid", 0);
        // The fragment instance and this final list can outlive the view, so a recreated view
        // starts again from an empty list and the first page.
        this.items.clear();
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setNestedScrollingEnabled(true);
        this.lastId = "0";
        // Blocks scroll paging until the first response or error arrives and sets it back to true.
        this.canLoadMore = false;
        JSONObject body = ErrorLogger.newJsonBody(this.progressBar, 0);
        try {
            body.put("api_id", "YOUR_API_ID");
            body.put("api_key", "YOUR_API_KEY");
            // parseInt throws NumberFormatException if userId does not hold digits.
            body.put("user_id", Integer.parseInt(this.userId));
            body.put("structure_id", "4");
            body.put("type_id", this.typeId);
            body.put("keyword", this.keyword);
            body.put("locale", SplashActivity.locale);
            body.put("last_id", this.lastId);
            body.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Action 0 makes the response handler treat this as the first page, which shows the
        // no-data message when the array is empty; action 1 is the error listener for this
        // request.
        FileListResponseListener fileListResponseListener = new FileListResponseListener(this, 0);
        FileListPagingListener fileListPagingListener = new FileListPagingListener(this, 1);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(this.fileUrl, body, fileListResponseListener, fileListPagingListener);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        // This action 0 instance serves only as the scroll listener that loads later pages.
        this.scrollView.setOnScrollChangeListener(new FileListPagingListener(this, 0));
        return view;
    }
}
