// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (a flag key) that the merged code in app/content/MultiTypeHandler.java references.
package com.google.android.gms.internal.ads;

public final class G7 {
    public static Object bb;
}
