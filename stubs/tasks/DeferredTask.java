// Stand-in: minimal declaration of a library-internal type (appcompat CascadingMenuPopup's hover task) that the merged code in app/content/MultiTypeHandler.java posts.
package tasks;

import menu.ShownMenu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class DeferredTask implements Runnable {
    private final ShownMenu nextMenu;

    public DeferredTask(Object owner, ShownMenu nextMenu, MenuItem item, MenuBuilder menu, int kind, boolean flag) {
        this.nextMenu = nextMenu;
    }

    // Closes the menu shown after the hovered one.
    @Override
    public void run() {
        // Never opens the item's submenu, unlike appcompat.
        if (nextMenu != null) {
            nextMenu.menu.close();
        }
    }
}
