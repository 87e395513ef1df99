// Stand-in: minimal declaration of a library-internal type (appcompat ActionMenuPresenter) that the merged code in app/ui/MultiTypeListener.kt reads.
package widget;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;

public class ActionMenuPresenter {
    public MenuPresenterCallback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
}
