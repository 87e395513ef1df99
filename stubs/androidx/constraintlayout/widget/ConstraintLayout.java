// Stands in for androidx.constraintlayout's ConstraintLayout (not served); the category list only finds it as its root view.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This lays children out like a FrameLayout and ignores constraints, unlike the real
 * ConstraintLayout.
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
