// Stand-in: minimal declaration of a Google Mobile Ads internal type (the ad overlay, play-services-ads, not served) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package h2;

import android.app.Activity;

public class d_2 {
    public int T;
    public Activity y;
}
