// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/KindedCallback.java reads.
package ads;

import com.google.android.gms.internal.ads.Te;

public class AdController {
    public Te listener;
}
