// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (an ad error) that the merged code in app/ui/MultiTypeListener.kt creates.
package com.google.android.gms.internal.ads;

public class Bx {
    public Bx(String message, int code) {
    }
}
