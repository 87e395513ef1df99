// Stand-in: minimal declaration of a library-internal type (kotlinx FlowCollector) that the merged code in app/content/MultiTypeHandler.java references.
package stream;

public interface DataSink {
}
