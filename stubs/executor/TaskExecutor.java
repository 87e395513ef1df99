// Stand-in: minimal declaration of a library-internal type (Glide GlideExecutor) that the merged code in app/ui/MultiTypeListener.kt references.
package executor;

public class TaskExecutor {
}
