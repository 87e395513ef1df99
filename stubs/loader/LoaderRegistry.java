// Stand-in: minimal declaration of a library-internal type (Glide MultiModelLoaderFactory) that the merged code in app/ui/MultiTypeListener.kt references.
package loader;

public interface LoaderRegistry {
}
