// Stand-in: minimal declaration of a library-internal type (Glide MultiModelLoaderFactory) that the merged code in app/content/MultiTypeHandler.java calls.
package loader;

public interface MultiLoaderFactory {
    DataLoader build(Class modelClass, Class dataClass);
}
