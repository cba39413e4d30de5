// Stand-in for CameraX's CameraXExecutors under the renamed name executors.ActionRegistry: mainThreadExecutor hands on to executors.AppExecutors.main().
package executors;

import java.util.concurrent.Executor;

public final class ActionRegistry {
    private ActionRegistry() {
    }

    public static Executor mainThreadExecutor() {
        return AppExecutors.main();
    }
}
