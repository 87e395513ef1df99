// Stand-in: minimal declaration of a library-internal type (SwipeDismissBehavior's accessibility dismiss command) that the merged code in app/content/MultiTypeHandler.java implements.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean dismissView(View view);
}
