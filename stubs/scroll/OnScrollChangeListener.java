// Stands in for androidx NestedScrollView.OnScrollChangeListener as R8 left it in the app (the unused scrollX/oldScrollX parameters removed).
package scroll;

import androidx.core.widget.NestedScrollView;

public interface OnScrollChangeListener extends NestedScrollView.OnScrollChangeListener {

    void onScrollChange(NestedScrollView v, int scrollY, int oldScrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrollChange(v, scrollY, oldScrollY);
    }
}
