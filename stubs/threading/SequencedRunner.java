// Stand-in for Chromium base's SequencedTaskRunnerImpl under the renamed name threading.SequencedRunner: traceName, lock, queue the
// pending tasks (null once destroyed) and priority its task-traits priority.
package threading;

import java.util.ArrayDeque;

public class SequencedRunner {
    public final String traceName;
    public final Object lock = new Object();
    public ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final int priority;

    public SequencedRunner(String traceName, int priority) {
        this.traceName = traceName;
        this.priority = priority;
    }
}
