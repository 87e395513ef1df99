// Stand-in: minimal declaration of a library-internal type (a Glide model cache) that the merged code in app/content/MultiTypeHandler.java creates.
package loader;

public class LoaderCache {
    public LoaderCache(int size) {
    }
}
