// Stand-in: minimal declaration of a library-internal type (appcompat SubMenuBuilder) that the merged code in app/ui/MultiTypeListener.kt references.
package menu;

public abstract class SubMenuBuilder extends MenuBuilder {
    public MenuBuilder parentMenu;
    public Item item;

    public static class Item {
        public int id;
    }
}
