// Stand-in: minimal declaration of a library-internal type (material CollapsingTextHelper, with private members) that the merged code in app/ui/MultiTypeListener.kt calls.
package textlayout;

import android.graphics.Typeface;

public abstract class TitleTextHelper {
    public abstract boolean setTypefaceInternal(Typeface typeface);

    public abstract void recalculate(boolean force);
}
