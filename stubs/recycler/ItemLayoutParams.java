// Stand-in: minimal declaration of a library-internal type (RecyclerView.LayoutParams, whose decor insets are package-private) that the merged code in app/ui/MultiTypeListener.kt reads.
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
