// Stand-in for the Google Mobile Ads SDK (not served): its service registry, obfuscated as e2.i_2 (B the instance, c the ad utilities).
package e2;

public final class i_2 {
    public static final i_2 B = new i_2();

    public final i2.D_2 c = new i2.D_2();
}
