/*
 * Shows one article: the title argument becomes both the activity title and the heading text, and
 * the pageContent argument is wrapped in a styled HTML page and loaded into a WebView.
 */
package app.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;

public class ArticleFragment extends Fragment {

    public String textSize;
    public WebView webView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_article, container, false);

        // getArguments() must not be null, or this line throws NullPointerException; a missing key
        // yields null.
        String theTitle = getArguments().getString("theTitle");
        String pageContent = getArguments().getString("pageContent");

        getActivity().setTitle(theTitle);

        TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
        txtTitle.setText(theTitle);

        SharedPreferences settings = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        // The size is stored as a string and 16 is used when nothing is saved; Integer.valueOf
        // below throws NumberFormatException if the saved value is not a whole number.
        textSize = settings.getString("text_size", String.valueOf(16));

        webView = (WebView) rootView.findViewById(R.id.web_view);
        WebSettings settings1 = webView.getSettings();
        settings1.setDefaultFontSize(Integer.valueOf(textSize));

        // pageContent goes into the body without escaping, and SplashActivity.direction sets both
        // the html dir attribute and the CSS direction, so the page direction follows that shared
        // value.
        String htmlCode = "<html dir='" + SplashActivity.direction + "'><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #424242; text-align:justify; direction:" + SplashActivity.direction + "; line-height:24px;}</style></head><body>" + pageContent + "</body></html>";

        webView.loadDataWithBaseURL(null, htmlCode, "text/html; charset=UTF-8", "utf-8", null);

        return rootView;
    }
}
