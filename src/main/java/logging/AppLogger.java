package logging;

import jobs.CoroutineTask;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Starts a background task. Each of the first five arguments may be null, which picks its default
 * (the mask tells which ones the caller left out): the shared task scope, the IO dispatcher, an
 * immediate start, and no extra context for the block.
 */
public class AppLogger {
    /** The source a logger instance was made for (a caller's class tag). */
    public final int tag;

    public AppLogger(int tag) {
        this.tag = tag;
    }

    public static CoroutineTask launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                       CoroutineContext executeContext, Object unused, Function2 block, int mask) {
        CoroutineScope launchScope = scope != null ? scope : CoroutineTask.scope;
        CoroutineContext launchContext = context != null ? context : Dispatchers.getIO();
        if (executeContext != null) {
            launchContext = launchContext.plus(executeContext);
        }
        CoroutineStart launchStart = start != null ? start : CoroutineStart.DEFAULT;
        return new CoroutineTask(BuildersKt.launch(launchScope, launchContext, launchStart, block));
    }
}
