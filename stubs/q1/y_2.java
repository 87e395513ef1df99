// Stands in for Glide's RoundedCorners transformation under its obfuscated name q1.y_2 (the real class is final, so this hands on to one).
package q1;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

public final class y_2 implements Transformation<Bitmap> {
    private final RoundedCorners corners;

    public y_2(int roundingRadius) {
        corners = new RoundedCorners(roundingRadius);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        return corners.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof y_2 && corners.equals(((y_2) o).corners);
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }
}
