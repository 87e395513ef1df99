// Stand-in: minimal declaration of a library-internal type (appcompat MenuBuilder) that the merged code in app/ui/MultiTypeListener.kt references.
package menu;

public abstract class MenuBuilder {
    public abstract MenuBuilder getRootMenu();

    public abstract void close(boolean allMenusAreClosing);
}
