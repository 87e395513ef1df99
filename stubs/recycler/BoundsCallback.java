// Stand-in: minimal declaration of a library-internal type (recyclerview ViewBoundsCheck.Callback, package-private) that the merged code in app/ui/MultiTypeListener.kt implements.
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getChildStart(View view);

    int getChildEnd(View view);

    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);
}
