// Stand-in: minimal declaration of a library-internal type (kotlin NoWhenBranchMatchedException) that the merged code in app/content/KindedCallback.java throws.
package errors;

public class UnmatchedStateException extends RuntimeException {
}
