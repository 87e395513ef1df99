// Stand-in: minimal declaration of a library-internal type that the merged code in app/content/MultiTypeHandler.java creates.
package cache;

import settings.SettingsStore;
import storage.StorageConfig;

public class CacheProvider {
    public CacheProvider(StorageConfig storage, SettingsStore settings) {
    }
}
