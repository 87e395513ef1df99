// Stand-in: minimal declaration of a library-internal type (appcompat ToolbarActionBar) that the merged code in app/content/KindedCallback.java reads.
package actionbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionHost {
    public Window.Callback windowCallback;
    public Decor decorToolbar;

    public static class Decor {
        public Toolbar toolbar;
    }
}
