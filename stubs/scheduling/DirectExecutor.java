// Stand-in for CameraX's CameraXExecutors.directExecutor under the renamed name scheduling.DirectExecutor: runs each
// task at once on the calling thread.
package scheduling;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    private static final DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {
    }

    public static DirectExecutor instance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
