// Stands in for androidx.fragment's FragmentManager as an activity's getSupportFragmentManager() returns it, obfuscated as I_2.
package androidx.fragment.app;

public class I_2 extends H_2 {
    public I_2(FragmentManager manager) {
        super(manager);
    }
}
