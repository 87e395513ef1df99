// Stand-in: minimal declaration of a library-internal type (appcompat Toolbar's ExpandedActionViewMenuPresenter, package-private) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package p;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Y0_2 {
    public MenuItemImpl expandedItem;
}
