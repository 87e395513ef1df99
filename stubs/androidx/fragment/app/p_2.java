// Stands in for androidx.fragment's Fragment under its obfuscated name p_2 (a thin subclass handing on to the real Fragment).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens read the arguments as the field C (mArguments) and build their views in w, which is
 * onCreateView without the unused saved-state Bundle.
 */
public class p_2 extends Fragment {
    /** mArguments; set with them (a restored fragment gets its arguments through setArguments too). */
    public Bundle C;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        C = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** getActivity(); every host activity is an i.g. */
    public final i.g g() {
        return (i.g) getActivity();
    }

    /** getContext() */
    public final Context i() {
        return getContext();
    }

    /** getParentFragmentManager() (requireFragmentManager() in fragment 1.1.0). */
    public final app.content.FragmentManager k() {
        return new app.content.FragmentManager(requireFragmentManager());
    }

    /** getString(int) */
    public final String l(int resId) {
        return getString(resId);
    }

    /** setArguments(Bundle) */
    public final void I(Bundle args) {
        setArguments(args);
    }

    /** startActivity(Intent) */
    public final void J(Intent intent) {
        startActivity(intent);
    }
}
