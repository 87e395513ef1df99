// Stand-in: minimal declaration of a library-internal type (material BottomNavigationItemView) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package s3;

import android.content.Context;
import android.view.View;

public abstract class c_2 extends View {
    public c_2(Context context) {
        super(context);
    }

    public abstract o.n_2 getItemData();
}
