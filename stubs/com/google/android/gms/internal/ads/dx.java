// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (a future callback) that the merged code in app/ui/MultiTypeListener.kt implements.
package com.google.android.gms.internal.ads;

public interface dx {
    void p(Object result);

    void r(Throwable error);
}
