// Stand-in: minimal declaration of a library-internal type (appcompat ActionMenuPresenter) that the merged code in app/ui/MultiTypeListener.kt reads.
package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {
    public MenuPresenter.Callback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
}
