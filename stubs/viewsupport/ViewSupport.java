// Stand-in: minimal declaration of a library-internal type (ViewCompat's view map) that the merged code in app/content/MultiTypeHandler.java references.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap viewCache = new WeakHashMap();
}
