// Stand-in: minimal declaration of a library-internal type (ViewCompat's view map) that the merged code in app/content/KindedCallback.java references.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static WeakHashMap viewMap = new WeakHashMap();
}
