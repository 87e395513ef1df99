// Stand-in: minimal declaration of a library-internal type (a lazy value factory) that the merged code in app/content/MultiTypeHandler.java implements.
package factory;

public interface ValueFactory {
    Object create();
}
