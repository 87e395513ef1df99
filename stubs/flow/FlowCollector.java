// Stand-in: minimal declaration of a library-internal type (kotlinx FlowCollector) that the merged code in app/ui/MultiTypeListener.kt references.
package flow;

public interface FlowCollector {
}
