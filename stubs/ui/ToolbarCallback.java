// Stand-in: minimal declaration of a library-internal type (appcompat ToolbarActionBar's menu clicker) that the merged code in app/content/MultiTypeHandler.java references.
package ui;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;


public abstract class ToolbarCallback implements Toolbar.OnMenuItemClickListener {
    public Host host;

    public static class Host {
        public Window.Callback windowCallback;
    }
}
