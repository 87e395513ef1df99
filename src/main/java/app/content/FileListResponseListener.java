/*
 * Parses a page of file entries from a Volley JSON response into FileListFragment's list. The
 * entries come from the array under data whose key is the fragment's fileType. Each entry becomes
 * a FileItem appended to items, and the last id read becomes the fragment's lastId for the next
 * page request. Action 0, used for the first page, also replaces the screen with a no-data message
 * when the array is empty, while other actions only append. In either branch, canLoadMore is
 * reopened and the progress bar is hidden.
 */
package app.content;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.garlefen.tinyappstore.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.FileItem;
import app.util.ErrorLogger;

public final class FileListResponseListener implements Response.Listener<JSONObject> {
    /**
     * 0 for the first-page request from FileListFragment, any other value for later pages
     * requested on scroll.
     */
    public final int action;
    public final FileListFragment fragment;

    public FileListResponseListener(FileListFragment fileListFragment, int action) {
        this.action = action;
        this.fragment = fileListFragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        FileListFragment fileListFragment = this.fragment;
        switch (action) {
            case 0: {
                // Set before parsing, so paging reopens even when the body is malformed.
                fileListFragment.canLoadMore = true;
                Log.d("MyTag", "Volley Response: " + response);
                try {
                    // Throws JSONException if data or the array named by fileType is missing,
                    // which jumps to the catch with nothing added.
                    JSONArray files = response.getJSONObject("data").getJSONArray(fileListFragment.fileType);
                    int length = files.length();
                    // An empty first page means nothing matched; the loop below then runs zero
                    // times.
                    if (length == 0) {
                        String messageTitle = fileListFragment.getString(R.string.message_no_data_found);
                        String messageDescription = fileListFragment.getString(R.string.message_no_data_found_description);
                        String messageButton = fileListFragment.getString(R.string.message_back);
                        Fragment messageFragment = new MessageFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("theTitle", fileListFragment.pageTitle);
                        bundle.putString("messageImage", "img_no_data_found");
                        bundle.putString("messageTitle", messageTitle);
                        bundle.putString("messageDescription", messageDescription);
                        bundle.putString("messageButton", messageButton);
                        messageFragment.setArguments(bundle);
                        FragmentManager fragmentManager = fileListFragment.requireFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container, messageFragment);
                        transaction.commit();
                    }
                    // A missing key in any entry throws and stops the loop there, so entries added
                    // before it stay in the list.
                    for (int i = 0; i < files.length(); i++) {
                        FileItem fileItem = new FileItem();
                        JSONObject file = files.getJSONObject(i);
                        fileItem.id = file.getString("id");
                        // These values are read and discarded, but each key must still exist or
                        // getString throws.
                        file.getString("category_id");
                        file.getString("category_title");
                        file.getString("updated_at");
                        fileItem.title = file.getString("title");
                        fileItem.image = file.getString("image");
                        fileItem.powerRibbon = file.getString("power_ribbon");
                        // Overwritten on each entry, so after the loop it holds the id of the last
                        // entry; for example, ids 41, 40, 39 leave "39".
                        fileListFragment.lastId = file.getString("id");
                        fileListFragment.items.add(fileItem);
                        // Called once per added entry, so the grid refreshes as each item is
                        // appended.
                        fileListFragment.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    // Besides the log, the parse error is shown to the user as a long toast.
                    ErrorLogger.showError("Volley Catch Error: ", e, fileListFragment.getActivity(), Toast.LENGTH_LONG);
                }
                // Runs after both success and parse failure, so the spinner does not stay up once
                // a response has arrived.
                fileListFragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                // A later page that comes back empty adds nothing and leaves lastId unchanged, so
                // the next qualifying scroll asks for the same position again.
                fileListFragment.canLoadMore = true;
                Log.d("MyTag", "Volley Response: " + response);
                try {
                    JSONArray nextFiles = response.getJSONObject("data").getJSONArray(fileListFragment.fileType);
                    nextFiles.length();
                    for (int i2 = 0; i2 < nextFiles.length(); i2++) {
                        FileItem nextItem = new FileItem();
                        JSONObject nextFile = nextFiles.getJSONObject(i2);
                        nextItem.id = nextFile.getString("id");
                        nextFile.getString("category_id");
                        nextFile.getString("category_title");
                        nextFile.getString("updated_at");
                        nextItem.title = nextFile.getString("title");
                        nextItem.image = nextFile.getString("image");
                        nextItem.powerRibbon = nextFile.getString("power_ribbon");
                        fileListFragment.lastId = nextFile.getString("id");
                        fileListFragment.items.add(nextItem);
                        fileListFragment.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e2);
                    ErrorLogger.showError("Volley Catch Error: ", e2, fileListFragment.getActivity(), Toast.LENGTH_LONG);
                }
                fileListFragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
