/*
 * Shows the pages screen: it inflates the layout, sets the title passed in its arguments, wires a
 * list to the items field and posts a Volley request for up to 100 pages. MultiTypeHandler with
 * kind 0 receives the success response, fills items and refreshes the adapter. Four fixed rows
 * each get a PageClickListener that opens the matching article.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.card.MaterialCardView;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConstants;
import app.util.ErrorLogger;

import adapter.PageAdapter;

public class PagesFragment extends Fragment {
    public PageAdapter adapter;
    public MaterialCardView noDataCard;
    public ProgressBar progressBar;
    public FrameLayout contentFrame;
    public LinearLayout firstCategory, secondCategory, thirdCategory, fourthCategory;
    public RecyclerView recyclerView;
    public String title;
    /**
     * Shared with the adapter and filled by the response handler; onCreateView clears it through
     * the adapter, so a recreated view does not keep earlier items.
     */
    public final ArrayList items = new ArrayList<>();

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pages, viewGroup, false);
        // The arguments must carry theTitle; a fragment created without arguments throws
        // NullPointerException here.
        this.title = this.getArguments().getString("theTitle");
        FragmentActivity activity = getActivity();
        String title = this.title;
        activity.setTitle(title);
        this.noDataCard = (MaterialCardView) inflate.findViewById(R.id.card_no_pages);
        // Stays hidden until the response shows whether the pages array is empty.
        this.noDataCard.setVisibility(View.GONE);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        this.progressBar = progressBar;
        progressBar.setVisibility(View.VISIBLE);
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.frameLayout);
        this.contentFrame = frameLayout;
        frameLayout.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_pages);
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        FragmentActivity hostActivity = getActivity();
        PageAdapter itemAdapter = new PageAdapter(2);
        itemAdapter.activity = hostActivity;
        itemAdapter.items = this.items;
        this.adapter = itemAdapter;
        itemAdapter.items.clear();
        ErrorLogger.applyLayoutManager(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.progressBar.setVisibility(View.VISIBLE);
        this.contentFrame.setVisibility(View.VISIBLE);
        // The body carries the api id and key, type 1, the current locale and a limit of 100; a
        // JSONException while building it is only printed and the request is still sent.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("api_id", "1");
            jSONObject.put("api_key", "YOUR_API_KEY");
            jSONObject.put("type", 1);
            jSONObject.put("locale", SplashActivity.locale);
            jSONObject.put("limit", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // MultiTypeHandler with kind 0 handles a successful response, and KindedCallback with kind
        // 7 is passed as the error listener.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.PAGES_URL, jSONObject, new MultiTypeHandler(this, 0), new KindedCallback(this, 7)));
        this.firstCategory = inflate.findViewById(R.id.ll_page_terms);
        this.secondCategory = inflate.findViewById(R.id.ll_page_privacy);
        this.thirdCategory = inflate.findViewById(R.id.ll_page_about);
        this.fourthCategory = inflate.findViewById(R.id.ll_page_advertisement);
        // The index must match the PageClickListener cases; index 3 falls into its default
        // branch.
        this.firstCategory.setOnClickListener(new PageClickListener(this, 0));
        this.secondCategory.setOnClickListener(new PageClickListener(this, 1));
        this.thirdCategory.setOnClickListener(new PageClickListener(this, 2));
        this.fourthCategory.setOnClickListener(new PageClickListener(this, 3));
        return inflate;
    }
}
