// Stand-in: minimal declaration of a library-internal type (androidx.core OnApplyWindowInsetsListener) that the merged code in app/content/KindedCallback.java implements.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets);
}
