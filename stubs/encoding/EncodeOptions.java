// Stand-in: minimal declaration of a library-internal type (Glide Options) that the merged code in app/content/MultiTypeHandler.java references.
package encoding;

public class EncodeOptions {
}
