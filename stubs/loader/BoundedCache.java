// Stand-in: minimal declaration of a library-internal type (Glide ModelCache) that the merged code in app/ui/MultiTypeListener.kt creates.
package loader;

public class BoundedCache {
    public BoundedCache(int kind, long size) {
    }
}
