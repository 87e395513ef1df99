// Stand-in for the AndroidImageSlider library (not served): TextSliderView (an image slide with a caption) under its obfuscated name H1.c_2.
package H1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import slider.CallbackHolder;
import slider.ResponseCallback;

public class c_2 extends CallbackHolder {
    /** image URL */
    public String c;
    /** click listener */
    public ResponseCallback d;
    /** errorDisappear; with no error image set, a failed image already shows nothing */
    public boolean e;
    /** description (caption) */
    public String g;
    /** scale type, 1 = CenterCrop (ordinal + 1); anything else fits the image inside */
    public int h;

    public c_2(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(h == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (g != null) {
            TextView caption = new TextView(context);
            caption.setText(g);
            caption.setTextColor(Color.WHITE);
            caption.setBackgroundColor(0x77000000);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            caption.setPadding(padding, padding, padding, padding);
            root.addView(caption, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (c != null) {
            Glide.with(context).load(c).into(image);
        }
        root.setOnClickListener(v -> {
            if (d != null) d.openSlider(this);
        });
        return root;
    }
}
