// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/ui/MultiTypeListener.kt implements.
package com.google.android.gms.internal.ads;

import adresult.AdResult;

public interface Sw {
    AdResult a();
}
