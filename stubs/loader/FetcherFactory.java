// Stand-in: minimal declaration of a library-internal type (Glide AssetUriLoader.AssetFetcherFactory) that the merged code in app/ui/MultiTypeListener.kt implements.
package loader;

import android.content.res.AssetManager;

public interface FetcherFactory {
    com.bumptech.glide.load.data.e_2 buildFetcher(AssetManager assetManager, String path);
}
