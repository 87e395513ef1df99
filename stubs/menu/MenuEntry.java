// Stand-in: minimal declaration of a library-internal type (appcompat MenuItemImpl) that the merged code in app/content/MultiTypeHandler.java references.
package menu;

public interface MenuEntry {
}
