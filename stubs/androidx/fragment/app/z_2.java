// Stand-in: minimal declaration of a library-internal type (FragmentManager's menu provider, fragment 1.4+) under the obfuscated name the merged code in app/content/MultiTypeHandler.java and app/ui/MultiTypeListener.kt uses.
package androidx.fragment.app;

public class z_2 {
    public Owner a;

    public interface Owner {
        boolean o();

        void s();
    }
}
