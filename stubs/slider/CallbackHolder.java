// Stand-in for the AndroidImageSlider library (not served): BaseSliderView (one slide) under the name KindedCallback uses.
package slider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class CallbackHolder {
    public final Context context;
    /** The slide's extras, handed back to the click listener. */
    public Bundle bundle;

    protected CallbackHolder(Context context) {
        this.context = context;
    }

    /** The slide's view, built each time the slider shows it. */
    public abstract View getView();
}
