// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/MultiTypeHandler.java references.
package ads;

import java.util.HashMap;
import java.util.Map;

public class AdsConfig {
    public static AdsConfig instance = new AdsConfig();

    public final Map flags = new HashMap();
}
