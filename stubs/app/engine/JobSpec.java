// Stand-in for Glide's Engine.EngineJobFactory under the renamed name app.engine.JobSpec: the executors, listeners
// and pool each new LoadJob gets.
package app.engine;

public class JobSpec {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
