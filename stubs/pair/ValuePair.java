// Stand-in: minimal declaration of a library-internal type (a pair) that the merged code in app/content/MultiTypeHandler.java references.
package pair;

public class ValuePair {
    public Object first;
    public Object second;
}
