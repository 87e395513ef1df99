// Stand-in: minimal declaration of a library-internal type (an androidx.datastore state, not served) that the merged code in app/content/KindedCallback.java checks for.
package store;

public class FailedState extends State {
}
