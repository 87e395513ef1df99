// Stand-in: minimal declaration of a library-internal type (appcompat Toolbar.OnMenuItemClickListener) that the merged code in app/content/MultiTypeHandler.java references.
package widget;

public interface ToolbarMenuListener {
}
