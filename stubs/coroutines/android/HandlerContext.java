// Stand-in for kotlinx-coroutines-android's HandlerContext under the name its pasted lambda uses: f = the invokeOnCancellation lambda of scheduleResumeAfterDelay (removes the block's callback from the handler).
package coroutines.android;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HandlerContext {

    private HandlerContext() {
    }

    /**
     * Removes the pending block from the context's handler. The handler is private, so this goes
     * through invokeOnTimeout, whose handle's dispose does handler.removeCallbacks(block): the block
     * is posted at the longest delay and at once removed, with every earlier post of it.
     */
    public static Unit f(Object context, Runnable block, Throwable cause) {
        kotlinx.coroutines.android.HandlerContext handlerContext = (kotlinx.coroutines.android.HandlerContext) context;
        handlerContext.invokeOnTimeout(Long.MAX_VALUE, block, EmptyCoroutineContext.INSTANCE).dispose();
        return Unit.INSTANCE;
    }
}
