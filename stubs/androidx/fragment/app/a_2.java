// Stands in for androidx.fragment's BackStackRecord (a FragmentTransaction) under its obfuscated name a_2.
package androidx.fragment.app;

import com.garlefen.tinyappstore.R;

/** new a_2(fm) is fm.beginTransaction(); the members are the transaction calls R8 renamed. */
public class a_2 {
    private final FragmentTransaction transaction;

    public a_2(H_2 fragmentManager) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    /** doAddOp(containerId, fragment, tag, op); op 2 is replace. */
    public final void f(int containerViewId, Fragment fragment, String tag, int op) {
        transaction.doAddOp(containerViewId, fragment, tag, op);
    }

    /** replace(R.id.container, fragment) with the container id folded in. */
    public final void h(Fragment fragment) {
        transaction.replace(R.id.container, fragment);
    }

    /** addToBackStack(null) */
    public final void c() {
        transaction.addToBackStack(null);
    }

    /** setReorderingAllowed(true) */
    public final void i() {
        transaction.setReorderingAllowed(true);
    }

    /** commitInternal(allowStateLoss): commit() or commitAllowingStateLoss(). */
    public final int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
