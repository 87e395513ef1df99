// Stand-in: minimal declaration of a library-internal type (material's font-apply callback) that the merged code in app/ui/MultiTypeListener.kt implements.
package textlayout;

import android.graphics.Typeface;

public interface FontCallback {
    void applyTypeface(Typeface typeface);
}
