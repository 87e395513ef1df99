// Stand-in: minimal declaration of a library-internal type (appcompat MenuPresenter.Callback) that the merged code in app/ui/MultiTypeListener.kt implements.
package menu;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
