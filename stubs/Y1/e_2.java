// Stand-in for the Google Mobile Ads SDK (not served): AdRequest under its obfuscated name Y1.e_2.
package Y1;

public final class e_2 {
    /** Built from an AdRequest.Builder (app.content.MultiTypeHandler kind 3); the stand-in ads read nothing from it. */
    public e_2(Object builder) {
    }
}
