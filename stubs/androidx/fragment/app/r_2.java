// Stand-in: minimal declaration of a library-internal type (a fragment host holder) under the obfuscated name the merged code in app/content/KindedCallback.java reads.
package androidx.fragment.app;

public class r_2 {
    public Host C;

    public interface Host {
        boolean M();
    }
}
