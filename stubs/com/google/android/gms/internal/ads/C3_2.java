// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/MultiTypeHandler.java implements.
package com.google.android.gms.internal.ads;

public interface C3_2 {
    void b(D3_2 event);
}
