// Stand-in: minimal declaration of a library-internal type (androidx.core WindowInsetsCompat) that the merged code in app/content/KindedCallback.java references.
package viewcompat;

public class WindowInsetsWrapper {
}
