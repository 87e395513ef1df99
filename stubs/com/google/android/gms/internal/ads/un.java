// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (a byte-array pool, like Glide's ArrayPool) that the merged code in app/content/MultiTypeHandler.java calls.
package com.google.android.gms.internal.ads;

public interface un {
    Object d(int size, Class arrayClass);

    void h(Object array);
}
