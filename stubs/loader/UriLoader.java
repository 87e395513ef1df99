// Stand-in: minimal declaration of a library-internal type (Glide UriLoader) that the merged code in app/content/MultiTypeHandler.java creates.
package loader;

public class UriLoader implements DataLoader {
    public UriLoader(UriFetcherFactory factory) {
    }
}
