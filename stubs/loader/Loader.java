// Stand-in: minimal declaration of a library-internal type (Glide ModelLoader) that the merged code in app/ui/MultiTypeListener.kt references.
package loader;

public interface Loader {
}
