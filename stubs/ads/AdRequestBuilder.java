// Stand-in for the Google Mobile Ads SDK (not served): the ad request builder whose extras and test device ids MultiTypeHandler fills.
package ads;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class AdRequestBuilder {
    public final Bundle extras = new Bundle();
    public final Set<String> testDeviceIds = new HashSet<>();
}
