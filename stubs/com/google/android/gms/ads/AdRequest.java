// Stand-in for the Google Mobile Ads SDK (not served): AdRequest.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Built from an AdRequest.Builder (app.content.MultiTypeHandler kind 3); the stand-in ads read nothing from it. */
    public AdRequest(Object builder) {
    }
}
