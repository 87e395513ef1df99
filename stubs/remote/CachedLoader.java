// Stand-in: minimal declaration of a library-internal type (a Glide model loader) that the merged code in app/content/MultiTypeHandler.java creates.
package remote;

import cache.ModelCache;
import loader.DataLoader;

public class CachedLoader implements DataLoader {
    public CachedLoader(ModelCache cache) {
    }
}
