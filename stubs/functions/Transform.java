// Stand-in: minimal declaration of a library-internal type (a suspend function type) that the merged code in app/content/MultiTypeHandler.java references.
package functions;

public interface Transform {
}
