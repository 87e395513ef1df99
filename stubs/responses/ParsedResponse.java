// Stand-in: minimal declaration of a library-internal type (Volley Response) that the merged code in app/content/KindedCallback.java references.
package responses;

public class ParsedResponse {
}
