// Stands in for androidx.fragment's BackStackRecord under the name the app.content screens use (the same class as a_2).
package app.content;

public class BackStackRecord extends androidx.fragment.app.a_2 {
    public BackStackRecord(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
