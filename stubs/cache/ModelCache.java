// Stand-in: minimal declaration of a library-internal type (Glide ModelCache) that the merged code in app/content/MultiTypeHandler.java creates.
package cache;

public class ModelCache {
}
