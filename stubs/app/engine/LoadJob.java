// Stand-in for Glide's EngineJob under the renamed name app.engine.LoadJob: one image load, run on its executors and
// reported to its listeners; the pool it goes back to.
package app.engine;

import app.core.SignerCronetBridge;
import app.executor.TaskExecutor;

public class LoadJob {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final JobListener jobListener;
    public final JobListener resourceListener;
    public final SignerCronetBridge pool;

    public LoadJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor,
                   TaskExecutor animationExecutor, JobListener jobListener, JobListener resourceListener, SignerCronetBridge pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }

}
