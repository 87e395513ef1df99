// Stand-in: minimal declaration of a library-internal type (Toolbar's menu-view click listener) that the merged code in app/content/MultiTypeHandler.java references.
package widget;

public class ToolbarMenuCallback implements MenuItemClickCallback {
    public Object owner;
}
