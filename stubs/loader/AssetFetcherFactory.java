// Stand-in: minimal declaration of a library-internal type (Glide AssetUriLoader.AssetFetcherFactory) that the merged code in app/content/MultiTypeHandler.java implements.
package loader;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String path);
}
