// Stand-in: minimal declaration of a library-internal type (RecyclerView.LayoutManager) that the merged code in app/ui/MultiTypeListener.kt calls.
package recycler;

import android.view.View;

public abstract class LayoutManager {
    public abstract int getPaddingTop();

    public abstract int getPaddingBottom();

    public abstract int getHeight();

    public abstract View getChildAt(int index);
}
