/*
 * Shows a two-column grid of categories loaded from the server. onCreateView sets the activity
 * title from the arguments, shows the progress bar and hands the empty items list to the adapter.
 * It then queues a JSON request: KindedCallback kind 0 fills items and hides the bar on success,
 * and RequestErrorHandler with code 24 takes failures.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RowAdapter;
import api.ApiConstants;
import handlers.RequestErrorHandler;

import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListFragment extends Fragment {

  public ProgressBar progressBar;
  public RecyclerView recyclerView;
  public String title;

  /**
   * The response callback appends CategoryItem objects to items and calls notifyDataSetChanged on
   * adapter, which is why both are public.
   */
  public RowAdapter adapter;
  public final ArrayList items = new ArrayList();

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_container, container, false);

    // The fragment must be created with arguments; without them getArguments() returns null and
    // this line throws.
    title = getArguments().getString("theTitle");
    getActivity().setTitle(title);

    ConstraintLayout mainLayout = view.findViewById(R.id.mainLayout);

    progressBar = view.findViewById(R.id.progressBar);
    progressBar.setVisibility(View.VISIBLE);

    // recycler view
    recyclerView = view.findViewById(R.id.recyclerView);
    recyclerView.setHasFixedSize(true);
    // data to populate the RecyclerView with
    adapter = new RowAdapter(getActivity(), items, "rv_grid");
    // The fragment instance, and with it this final list, can outlive its view. Clearing keeps a
    // rebuilt view from showing old items next to the ones the new request adds.
    items.clear();
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    recyclerView.setAdapter(adapter);

    // Create the params for the json call
    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("api_id", "1");
      jsonBody.put("api_key", "YOUR_API_KEY");
      jsonBody.put("locale", SplashActivity.locale);
      jsonBody.put("parent_id", "0");
      jsonBody.put("type_id", "3");
    } catch (JSONException e){
      // A failed put is only printed; the request is still sent with whatever fields were added.
      e.printStackTrace();
    }

    // Set up a new json object request
    KindedCallback jsonObjectListener = new KindedCallback(this, 0);
    RequestErrorHandler errorListener = new RequestErrorHandler(this, 24);
    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.categoriesUrl, jsonBody, jsonObjectListener, errorListener);

    // Add the request to the RequestQueue
    AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    return view;
  }

}
