// Stand-in: minimal declaration of a library-internal type (Glide EngineJobListener, package-private) that the merged code in app/ui/MultiTypeListener.kt references.
package app.ui;

public interface JobListener {
}
