// Stand-in: minimal declaration of a library-internal type (a fragment cancellation callback) under the obfuscated name the merged code in app/content/KindedCallback.java calls.
package androidx.fragment.app;

public interface U_2 {
    void a();
}
