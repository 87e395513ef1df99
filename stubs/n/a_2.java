// Stand-in: minimal declaration of a library-internal type (appcompat ActionMode) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package n;

public abstract class a_2 {
    public abstract void a();
}
