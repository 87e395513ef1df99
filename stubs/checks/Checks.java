// Stand-in: minimal declaration of a library-internal type (kotlin Intrinsics) that the merged code in app/content/KindedCallback.java calls; it hands on to Intrinsics.areEqual.
package checks;

public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
