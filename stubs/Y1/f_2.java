// Stand-in for the Google Mobile Ads SDK (not served): AdSize under its obfuscated name Y1.f_2.
package Y1;

public final class f_2 {
    /** BANNER, 320 x 50 dp */
    public static final f_2 h = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
