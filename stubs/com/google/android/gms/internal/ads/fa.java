// Stand-in for the Google Mobile Ads SDK (not served): its internal InterstitialAd implementation, obfuscated as fa.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Showing opens a full-screen plain placeholder that a tap closes. */
public final class fa extends InterstitialAd {
    public final String adUnitId;

    public fa(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = AdView.placeholder(activity);
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
