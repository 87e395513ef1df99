// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/ui/MultiTypeListener.kt calls.
package com.google.android.gms.internal.ads;

public interface VC {
    void z1(Bx error);
}
