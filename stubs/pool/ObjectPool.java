// Stand-in: minimal declaration of a library-internal type (androidx.core Pools.Pool) that the merged code in app/ui/MultiTypeListener.kt references.
package pool;

public interface ObjectPool {
}
