// Stands in for Glide's RequestOptions under its obfuscated name y1.e_2 (a thin subclass handing on to the real options).
package y1;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions {

    /** diskCacheStrategy(strategy) */
    public final e_2 d(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    /** priority(Priority.HIGH), the argument folded in */
    public final e_2 e() {
        priority(Priority.HIGH);
        return this;
    }

    /** centerCrop() */
    public final e_2 f() {
        centerCrop();
        return this;
    }

    /** placeholder(int) */
    public final e_2 k(int resourceId) {
        placeholder(resourceId);
        return this;
    }

    /** transform(Transformation...) */
    @SafeVarargs
    public final e_2 u(Transformation<Bitmap>... transformations) {
        transform(transformations);
        return this;
    }
}
