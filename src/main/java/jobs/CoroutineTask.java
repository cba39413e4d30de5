package jobs;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * A launched background task: wraps the coroutine's job so callers can cancel it. Tasks launched
 * without a scope run in the shared {@link #scope}, whose failures do not cancel each other.
 */
public final class CoroutineTask {
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public final Job job;

    public CoroutineTask(Job job) {
        this.job = job;
    }

    public boolean isActive() {
        return job.isActive();
    }

    /** Cancels the task's coroutine; a finished task is left as it is. */
    public static void cancel(CoroutineTask task) {
        task.job.cancel(null);
    }
}
