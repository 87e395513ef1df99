// Stand-in: minimal declaration of a library-internal type (appcompat ActionMenuView.OnMenuItemClickListener) that the merged code in app/content/MultiTypeHandler.java references.
package widget;

public interface MenuItemClickCallback {
}
