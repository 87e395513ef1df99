// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/ui/MultiTypeListener.kt calls.
package com.google.android.gms.internal.ads;

import adloader.AdEvent;

public abstract class rj implements VC {
    public abstract void D1(AdEvent event);
}
