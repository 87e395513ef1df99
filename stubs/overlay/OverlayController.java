// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/MultiTypeHandler.java references.
package overlay;

import java.util.HashMap;

public abstract class OverlayController {
    public String sessionId;
    public Object pending;
    public boolean active;

    public abstract void dispatch(String event, HashMap params);
}
