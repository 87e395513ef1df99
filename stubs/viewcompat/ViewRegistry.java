// Stand-in: minimal declaration of a library-internal type (ViewCompat's view map, private there) that the merged code in app/content/KindedCallback.java and app/content/MultiTypeHandler.java references.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static WeakHashMap viewMap = new WeakHashMap();
}
