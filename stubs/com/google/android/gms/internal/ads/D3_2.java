// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/MultiTypeHandler.java references.
package com.google.android.gms.internal.ads;

public class D3_2 {
}
