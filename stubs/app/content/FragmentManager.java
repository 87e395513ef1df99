// Stands in for androidx.fragment's FragmentManager under the name the app.content screens use (the same class as H_2/I_2).
package app.content;

public class FragmentManager extends androidx.fragment.app.I_2 {
    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }
}
