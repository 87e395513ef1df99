// Stand-in: minimal declaration of a library-internal type (kotlin.Unit) that the merged code in app/content/MultiTypeHandler.java references; it hands on to Unit.INSTANCE.
package base;

public final class VoidResult {
    public static final Object VALUE = kotlin.Unit.INSTANCE;
}
