// Stand-in: minimal declaration of a library-internal type (appcompat MenuItemImpl) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package o;

import android.view.MenuItem;

public abstract class n_2 {
    public abstract boolean collapseActionView();

    public abstract MenuItem setChecked(boolean checked);
}
