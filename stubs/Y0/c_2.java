// Stand-in for the Google Mobile Ads SDK (not served): VideoController under its obfuscated name Y0.c_2.
package Y0;

public class c_2 {
    /** Sets the remote video controller (null when none); the stand-in plays no video, so it keeps none. */
    public void q(f2.w0_2 controller) {
    }
}
