// Stand-in for the AndroidImageSlider library (not served): TextSliderView (an image slide with a caption).
package slider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class TextSliderView extends BaseSliderView {
    public String imageUrl;
    /** With no error image set, a failed image already shows nothing. */
    public boolean errorDisappear;
    /** The caption. */
    public String description;
    /** 1 = CenterCrop (ordinal + 1); anything else fits the image inside. */
    public int scaleType;

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(scaleType == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (description != null) {
            TextView caption = new TextView(context);
            caption.setText(description);
            caption.setTextColor(Color.WHITE);
            caption.setBackgroundColor(0x77000000);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            caption.setPadding(padding, padding, padding, padding);
            root.addView(caption, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (imageUrl != null) {
            // The image loads through Glide with no progress indicator, unlike the library, which
            // loads through Picasso and shows a loading bar until the image arrives.
            Glide.with(context).load(imageUrl).into(image);
        }
        root.setOnClickListener(v -> {
            if (onSliderClickListener != null) onSliderClickListener.onSliderClick(this);
        });
        return root;
    }
}
