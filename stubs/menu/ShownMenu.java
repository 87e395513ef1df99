// Stand-in: minimal declaration of a library-internal type (CascadingMenuPopup's shown-menu record) that the merged code in app/content/MultiTypeHandler.java references.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class ShownMenu {
    public MenuBuilder menu;
}
