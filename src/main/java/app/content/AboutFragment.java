/*
 * Fills the about screen from the AppController application object: the app name, a version line,
 * the description and the about page. The screen title comes from the fragment arguments.
 */
package app.content;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

/** About screen of the account menu: app name, version, description and the about page. */
public class AboutFragment extends Fragment {
    public String title;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // The fragment must be created with arguments holding "theTitle"; with no arguments,
        // getArguments() is null and this throws.
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        AppController app = (AppController) getActivity().getApplication();
        ((TextView) view.findViewById(R.id.about_app_name)).setText(app.appName != null ? app.appName : getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.about_version)).setText(getActivity().getString(R.string.about_version, app.version));
        ((TextView) view.findViewById(R.id.about_description)).setText(app.appDescription);
        // Html.fromHtml then toString drops the markup and keeps plain text; trim removes the
        // blank lines that block tags leave at the ends.
        if (app.pageAbout != null) {
            ((TextView) view.findViewById(R.id.about_content)).setText(Html.fromHtml(app.pageAbout).toString().trim());
        }
        return view;
    }
}
