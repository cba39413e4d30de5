// Stand-in for Glide's GlideExecutor under the renamed name app.executor.TaskExecutor: runs load and decode steps.
package app.executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
