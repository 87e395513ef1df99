// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/KindedCallback.java implements.
package com.google.android.gms.internal.ads;

public interface mf {
}
