// Stand-in: minimal declaration of a library-internal type (Glide EngineJob, package-private) that the merged code in app/ui/MultiTypeListener.kt creates.
package app.ui;

import executor.TaskExecutor;
import pool.ObjectPool;

public class LoadJob {
    public LoadJob(TaskExecutor diskExecutor, TaskExecutor sourceExecutor, TaskExecutor unlimitedExecutor, TaskExecutor animationExecutor, JobListener jobListener, JobListener resourceListener, ObjectPool pool) {
    }
}
