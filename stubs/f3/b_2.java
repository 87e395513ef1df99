// Stand-in: minimal declaration of a library-internal type (material BottomNavigationMenuView, whose menu and presenter are private) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package f3;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class b_2 {
    public MenuBuilder menu;
    public MenuPresenter presenter;
}
