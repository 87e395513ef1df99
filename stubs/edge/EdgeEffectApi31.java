// Stand-in: minimal declaration of a library-internal type (EdgeEffectCompat's API 31 part, core 1.7+) that the merged code in app/content/MultiTypeHandler.java calls; it hands on to the platform EdgeEffect.
package edge;

import android.widget.EdgeEffect;

public final class EdgeEffectApi31 {
    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
