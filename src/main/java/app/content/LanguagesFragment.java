/*
 * Shows the server's language list. onCreateView empties the item list, wires the adapter and
 * queues a POST to the languages endpoint, with this fragment as the success listener. onResponse
 * turns each entry of data.languages into a LanguageItem, appends it to the list the adapter holds
 * and refreshes the adapter. The progress bar shown at start is hidden once the answer arrives,
 * whether or not it parsed.
 */
package app.content;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiConstants;

import app.adapters.LanguageAdapter;
import app.models.LanguageItem;
import app.util.ErrorLogger;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Language list: the languages from the server; choosing one (ClickDispatcher 17) saves it and
 * restarts the app. Its error listener is KindedCallback kind 5.
 */
public class LanguagesFragment extends Fragment implements Response.Listener<JSONObject> {
    public String title;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public LanguageAdapter adapter;
    public final ArrayList<LanguageItem> items = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple, container, false);
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        this.progressBar = view.findViewById(R.id.progressbar_languages);
        this.progressBar.setVisibility(View.VISIBLE);
        this.recyclerView = view.findViewById(R.id.rv_languages);
        // The list is final and lives as long as the fragment, so without this clear a recreated
        // view would show every language twice.
        this.items.clear();
        this.adapter = new LanguageAdapter(getActivity(), this.items);
        ErrorLogger.applyLayoutManager(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        JSONObject body = new JSONObject();
        try {
            body.put("api_id", "1");
            body.put("api_key", "YOUR_API_KEY");
            body.put("locale", SplashActivity.locale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is queued only after the adapter is attached, so onResponse always finds
        // this.adapter set.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.LANGUAGES_URL, body, this, new KindedCallback(this, 5)));
        return view;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // If "data" or "languages" is missing, a JSONException goes straight to the catch, and
            // no items are added.
            JSONArray languages = response.getJSONObject("data").getJSONArray("languages");
            // If entry 3 of 5 lacks a field, entries 0 to 2 stay in the list but
            // notifyDataSetChanged is skipped, so the list shows nothing until its next redraw.
            for (int i = 0; i < languages.length(); i++) {
                JSONObject language = languages.getJSONObject(i);
                LanguageItem item = new LanguageItem();
                item.title = language.getString("title");
                item.locale = language.getString("locale");
                item.direction = language.getString("direction");
                // is_default is kept as the raw string and is not turned into a boolean.
                item.defaultFlag = language.getString("is_default");
                this.items.add(item);
            }
            this.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            // getActivity is null once the fragment is detached, so the toast is skipped in that
            // case while the log still records the error.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
            }
        }
        // This runs on both paths, after a successful parse and after the catch.
        this.progressBar.setVisibility(View.INVISIBLE);
    }
}
