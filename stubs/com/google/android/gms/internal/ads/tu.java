// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (an overlay event) that the merged code in app/content/MultiTypeHandler.java reads.
package com.google.android.gms.internal.ads;

public class tu {
    public int a;
    public String b;
}
