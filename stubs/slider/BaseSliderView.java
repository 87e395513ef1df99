// Stand-in for the AndroidImageSlider library (not served): BaseSliderView (one slide) and its click listener.
package slider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseSliderView {
    public final Context context;
    /** The slide's extras, handed back to the click listener. */
    public Bundle bundle;
    /** The slide's click listener. */
    public OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    /** The slide's view, built each time the slider shows it. */
    public abstract View getView();

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
