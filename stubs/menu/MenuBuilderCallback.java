// Stand-in: minimal declaration of a library-internal type (appcompat MenuBuilder.Callback) that the merged code in app/ui/MultiTypeListener.kt implements.
package menu;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
