// Stand-in: minimal declaration of a library-internal type (the kotlinx NULL symbol) that the merged code in app/content/KindedCallback.java references.
package symbols;

public final class Sentinel {
    public static final Object NULL = new Object();
}
