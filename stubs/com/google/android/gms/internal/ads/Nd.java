// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/MultiTypeHandler.java calls.
package com.google.android.gms.internal.ads;

public abstract class Nd {
    public abstract void c(D3_2 event);
}
