// Stand-in: minimal declaration of a library-internal type (a Kotlin continuation) that the merged code in app/content/MultiTypeHandler.java references.
package coroutines;

public interface ContextResumeHandle {
}
