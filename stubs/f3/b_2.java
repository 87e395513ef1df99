// Stand-in: minimal declaration of a library-internal type (material BottomNavigationMenuView, whose menu and presenter are private) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package f3;

public class b_2 {
    public Menu e0;
    public Object d0;

    public interface Menu {
        boolean q(o.n_2 item, Object presenter, int flags);
    }
}
