// Stand-in: minimal declaration of a library-internal type (Glide EngineJob, package-private) that the merged code in app/ui/MultiTypeListener.kt creates.
package app.ui;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class LoadJob {
    public LoadJob(GlideExecutor diskExecutor, GlideExecutor sourceExecutor, GlideExecutor unlimitedExecutor, GlideExecutor animationExecutor, JobListener jobListener, JobListener resourceListener, Pools.Pool<?> pool) {
    }
}
