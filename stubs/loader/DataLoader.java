// Stand-in: minimal declaration of a library-internal type (Glide ModelLoader) that the merged code in app/content/MultiTypeHandler.java references.
package loader;

public interface DataLoader {
}
