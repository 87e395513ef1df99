// Stand-in: minimal declaration of a library-internal type (androidx.core OnApplyWindowInsetsListener) that the merged code in app/content/MultiTypeHandler.java implements.
package viewsupport;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
