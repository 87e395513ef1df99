// Stand-in for the Google Mobile Ads SDK (not served): VideoController.
package com.google.android.gms.ads;

public class VideoController {
    /** Sets the remote video controller (null when none); the stand-in plays no video, so it keeps none. */
    public void q(f2.w0_2 controller) {
    }
}
