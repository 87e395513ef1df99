// Stand-in for the Google Mobile Ads SDK (not served): the ad-view helper (obfuscated Y0.q_2) whose video controller and remote manager AdListenerProxy's relay mode reads.
package Y0;

public class q_2 {
    /** the VideoController (com.google.android.gms.ads.VideoController) */
    public Object c;
    /** the remote ad manager (f2.K_2), null until one is bound */
    public Object i;
}
