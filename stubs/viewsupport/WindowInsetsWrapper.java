// Stand-in: minimal declaration of a library-internal type (androidx.core WindowInsetsCompat) that the merged code in app/content/MultiTypeHandler.java references.
package viewsupport;

public class WindowInsetsWrapper {
    public Impl impl;

    public interface Impl {
        WindowInsetsWrapper consumed();
    }
}
