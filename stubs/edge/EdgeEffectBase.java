// Stand-in: minimal declaration of a library-internal type (androidx.core EdgeEffectCompat) that the merged code in app/content/MultiTypeHandler.java calls; it hands on to EdgeEffectCompat.
package edge;

import android.widget.EdgeEffect;

import androidx.core.widget.EdgeEffectCompat;

public final class EdgeEffectBase {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
    }
}
