// Stand-in for the Google Mobile Ads SDK (not served): the banner AdView under its obfuscated name Y1.g.
package Y1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Loading shows a plain coloured placeholder of the ad size and then reports the ad as loaded. */
public class g extends FrameLayout {
    private f_2 adSize;
    private String adUnitId;
    private b_2 adListener;

    public g(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd(request) */
    public void a(e_2 request) {
        if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
            post(() -> {
                if (adListener != null) adListener.b(new j(1, "Invalid request: no ad unit id or ad size."));
            });
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(placeholder(getContext()), new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
        post(() -> {
            if (adListener != null) adListener.h();
        });
    }

    /** The plain grey "Ad" box that the banner and the interstitial (fa) show. */
    public static TextView placeholder(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        return placeholder;
    }
}
