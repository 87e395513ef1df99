package app.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import api.ApiConstants;

public class SettingsFragment extends Fragment {
    public String title;
    public String subtitle;
    public LinearLayout layoutTypeRow;
    public LinearLayout textSizeRow;
    public TextView layoutTypeValue;
    public TextView textSizeValue;
    /**
     * Index of the stored layout in the layout option array: 1 for the small card, 0 for the big
     * card and for any unknown value.
     */
    public int layoutTypeIndex;
    /**
     * Index of the stored text size in the three-entry size array, or -1 when the stored size is
     * none of 15, 16 or 18.
     */
    public int textSizeIndex;
    public TextView languageValue;
    public LinearLayout languageRow;
    public SharedPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        this.prefs = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        ((TextView) view.findViewById(R.id.tv_version)).setText(((AppController) getActivity().getApplication()).version);
        ((TextView) view.findViewById(R.id.tv_copyright)).setText(((AppController) getActivity().getApplication()).copyright);
        ((TextView) view.findViewById(R.id.tv_developer)).setText(getString(R.string.settings_developer) + " " + "2.4.0");
        this.layoutTypeValue = (TextView) view.findViewById(R.id.tv_layout_type_value);
        this.textSizeValue = (TextView) view.findViewById(R.id.tv_text_size_value);
        this.layoutTypeRow = (LinearLayout) view.findViewById(R.id.ll_settings_theme);
        this.textSizeRow = (LinearLayout) view.findViewById(R.id.ll_text_size);
        this.languageValue = (TextView) view.findViewById(R.id.tv_language_value);
        this.languageRow = (LinearLayout) view.findViewById(R.id.ll_language);
        LinearLayout permissionRow = (LinearLayout) view.findViewById(R.id.ll_permission);
        LinearLayout notificationRow = (LinearLayout) view.findViewById(R.id.ll_notification);
        LinearLayout shareRow = (LinearLayout) view.findViewById(R.id.ll_share_app);
        LinearLayout clearCacheRow = (LinearLayout) view.findViewById(R.id.ll_clear_cache);
        TextView textView = (TextView) view.findViewById(R.id.tv_title_email);
        textView.setText(((AppController) getActivity().getApplication()).email);
        ((LinearLayout) view.findViewById(R.id.ll_title_email)).setOnClickListener(new SettingsClickListener(this, 0));
        TextView websiteText = (TextView) view.findViewById(R.id.tv_title_website);
        websiteText.setText(((AppController) getActivity().getApplication()).website);
        ((LinearLayout) view.findViewById(R.id.ll_title_website)).setOnClickListener(new SettingsClickListener(this, 1));
        ((LinearLayout) view.findViewById(R.id.ll_action_share_app)).setOnClickListener(new SettingsClickListener(this, 2));
        String defaultLayoutType = "rv_post_big_image_card";
        // A missing key falls back to the big card layout, which gives index 0.
        String layoutType = this.prefs.getString("rv_type", defaultLayoutType);
        String layoutTypeTitle = this.prefs.getString("rv_type_title", getString(R.string.settings_layout_option_1));
        this.layoutTypeValue.setText(layoutTypeTitle);
        String smallSize = String.valueOf(15);
        String mediumSize = String.valueOf(16);
        String languageKey = "lang_title";
        // Reset on each view creation so that a value from an earlier view of the same fragment
        // instance cannot carry over.
        this.layoutTypeIndex = 0;
        if (layoutType.equals(defaultLayoutType)) {
            this.layoutTypeIndex = 0;
        }
        if (layoutType.equals("rv_post_small_image_card")) {
            this.layoutTypeIndex = 1;
        }
        // Order must match layoutTypeIndex: option 1 at 0, option 2 at 1.
        String[] layoutOptions = new String[]{getString(R.string.settings_layout_option_1), getString(R.string.settings_layout_option_2)};
        this.layoutTypeRow.setOnClickListener(new SettingsDialogListener(0, this, layoutOptions));
        String mediumSizeValue = mediumSize;
        String defaultTextSize = String.valueOf(16);
        // Sizes are stored as strings, so the checks below use string equality; for example, "18"
        // gives index 2, "17" leaves -1, and a missing key reads as "16" and gives 1.
        String textSize = this.prefs.getString("text_size", defaultTextSize);
        String textSizeTitle = this.prefs.getString("text_size_title", getString(R.string.settings_text_medium));
        this.textSizeValue.setText(textSizeTitle);
        String smallSizeValue = smallSize;
        this.textSizeIndex = -1;
        if (textSize.equals(smallSizeValue)) {
            this.textSizeIndex = 0;
        }
        if (textSize.equals(mediumSizeValue)) {
            this.textSizeIndex = 1;
        }
        if (textSize.equals(String.valueOf(18))) {
            this.textSizeIndex = 2;
        }
        // Entries at 0, 1 and 2 correspond to the stored sizes 15, 16 and 18 tested above, so this
        // order must not change on its own.
        String[] textSizeOptions = {getString(R.string.settings_text_size_1), getString(R.string.settings_text_medium), getString(R.string.settings_text_size_3)};
        this.textSizeRow.setOnClickListener(new SettingsDialogListener(1, this, textSizeOptions));
        // Falls back to ApiConstants.defaultLanguageTitle when no language has been stored.
        String languageTitle = this.prefs.getString(languageKey, ApiConstants.defaultLanguageTitle);
        this.languageValue.setText(languageTitle);
        // Action 3 reaches the default branch, so the language row opens the language list or
        // shows the unavailable toast.
        this.languageRow.setOnClickListener(new SettingsClickListener(this, 3));
        return view;
    }
}
