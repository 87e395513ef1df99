// Stands in for androidx.fragment's FragmentManager under its obfuscated name H_2 (wraps the real manager).
package androidx.fragment.app;

public class H_2 {
    public final FragmentManager manager;

    public H_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** getBackStackEntryCount() */
    public final int B() {
        return manager.getBackStackEntryCount();
    }

    /** popBackStack() */
    public final void N() {
        manager.popBackStack();
    }

    /** popBackStackImmediate() */
    public final boolean O() {
        return manager.popBackStackImmediate();
    }
}
