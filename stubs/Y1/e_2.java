// Stand-in for the Google Mobile Ads SDK (not served): AdRequest under its obfuscated name Y1.e_2.
package Y1;

public final class e_2 {
    /** The AdRequest.Builder it was built from (app.content.MultiTypeHandler kind 3). */
    public final Object builder;

    public e_2(Object builder) {
        this.builder = builder;
    }
}
