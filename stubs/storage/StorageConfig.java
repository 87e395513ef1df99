// Stand-in: minimal declaration of a library-internal type that the merged code in app/content/MultiTypeHandler.java references.
package storage;

public class StorageConfig {
}
