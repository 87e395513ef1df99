// Stand-in: minimal declaration of a library-internal type that the merged code in app/content/MultiTypeHandler.java creates.
package images;

import android.content.Context;

public class ContextImageSource {
    public ContextImageSource(Context context, int kind) {
    }
}
