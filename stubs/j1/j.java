// Stands in for Glide's DiskCacheStrategy constants under the obfuscated name j1.j.
package j1;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class j {
    /** DiskCacheStrategy.ALL */
    public static final DiskCacheStrategy b = DiskCacheStrategy.ALL;
    /** DiskCacheStrategy.NONE */
    public static final DiskCacheStrategy c = DiskCacheStrategy.NONE;

    private j() {
    }
}
