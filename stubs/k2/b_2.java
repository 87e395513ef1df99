// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAdLoadCallback under its obfuscated name k2.b_2.
package k2;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(Y1.j error) {
    }

    /** onAdLoaded(InterstitialAd) */
    public void b(Object interstitialAd) {
    }
}
