// Stand-in: minimal declaration of a library-internal type (Glide AssetUriLoader / ResourceLoader) that the merged code in app/content/MultiTypeHandler.java creates.
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class ResourceLoader implements DataLoader {
    public ResourceLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
    }

    public ResourceLoader(Resources resources, DataLoader uriLoader) {
    }
}
