// Stand-in: minimal declaration of a library-internal type (androidx.datastore State, not served) that the merged code in app/content/KindedCallback.java references.
package store;

public abstract class State {
    public int version;
}
