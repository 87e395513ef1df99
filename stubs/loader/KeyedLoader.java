// Stand-in: minimal declaration of a library-internal type (a Glide model loader) that the merged code in app/content/MultiTypeHandler.java creates.
package loader;

public class KeyedLoader implements DataLoader {
    public KeyedLoader(LoaderCache cache, int kind) {
    }
}
