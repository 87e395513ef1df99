// Stand-in: minimal declaration of a library-internal type (appcompat MenuBuilder.Callback) that the merged code in app/content/MultiTypeHandler.java and app/content/KindedCallback.java implements; each implements a different pair, so all four are default methods.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    default void onMenuChanged(MenuModel menu) {
    }

    default boolean onMenuItemClick(MenuModel menu, MenuItem item) {
        return false;
    }

    default boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    default void openOverflowMenu(MenuModel menu) {
    }
}
