// Stand-in: minimal declaration of a library-internal type (appcompat CascadingMenuPopup) that the merged code in app/content/MultiTypeHandler.java references.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class MenuPopup {
    public Handler handler;
    public final ArrayList shownMenus = new ArrayList();
}
