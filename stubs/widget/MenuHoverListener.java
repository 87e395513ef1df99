// Stand-in: minimal declaration of a library-internal type (appcompat MenuItemHoverListener) that the merged code in app/content/MultiTypeHandler.java implements.
package widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface MenuHoverListener {
    void schedulePost(MenuModel menu, MenuEntry item);

    void onActionItemClick(MenuModel menu, MenuItem item);
}
