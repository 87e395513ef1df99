// Stand-in: minimal declaration of a library-internal type (Glide UriLoader.LocalUriFetcherFactory) that the merged code in app/content/MultiTypeHandler.java implements.
package loader;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri);
}
