// Stand-in: minimal declaration of a library-internal type (Glide AssetUriLoader) that the merged code in app/ui/MultiTypeListener.kt creates.
package loader;

import android.content.res.AssetManager;

public class AssetLoader implements Loader {
    public AssetLoader(int kind, AssetManager assetManager, FetcherFactory factory) {
    }
}
