// Stand-in: minimal declaration of a library-internal type (appcompat ToolbarActionBar's menu clicker) that the merged code in app/content/MultiTypeHandler.java references.
package ui;

import android.view.Window;

import widget.ToolbarMenuListener;

public class ToolbarCallback implements ToolbarMenuListener {
    public Host host;

    public static class Host {
        public Window.Callback windowCallback;
    }
}
