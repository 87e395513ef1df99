// Stand-in: minimal declaration of a library-internal type (appcompat MenuBuilder) that the merged code in app/content/MultiTypeHandler.java and app/content/KindedCallback.java references; it is handed to Window.Callback as a Menu.
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
}
