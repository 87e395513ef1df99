// Stand-in: minimal declaration of a library-internal type (androidx.datastore UnInitialized state, not served) that the merged code in app/content/KindedCallback.java references.
package store;

public class UnreadState extends State {
    public static final UnreadState INSTANCE = new UnreadState();
}
