// Stand-in for the Google Mobile Ads SDK (not served): AdListener under its obfuscated name Y1.b_2.
package Y1;

public abstract class b_2 {
    /** onAdClicked */
    public void P() {
    }

    /** onAdClosed */
    public void a() {
    }

    /** onAdFailedToLoad */
    public void b(j error) {
    }

    /** onAdImpression */
    public void e() {
    }

    /** onAdLoaded */
    public void h() {
    }

    /** onAdOpened */
    public void i() {
    }
}
