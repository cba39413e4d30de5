// Stand-in for kotlinx-coroutines' SafeCollector_commonKt under the name its pasted lambda uses: a = the fold step (count, element) -> Int of checkContext, done through the library's JVM-public members.
package coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class SafeCollector_commonKt {

    private SafeCollector_commonKt() {
    }

    /**
     * Counts one element of the emission context against the collector's context: an element that
     * differs gives Integer.MIN_VALUE, and a Job must be a child of the collecting coroutine's Job.
     */
    public static int a(Object collector, int count, CoroutineContext.Element element) {
        SafeCollector<?> safeCollector = (SafeCollector<?>) collector;
        CoroutineContext.Key<?> key = element.getKey();
        CoroutineContext.Element collectElement = safeCollector.collectContext.get(key);
        if (key != Job.Key) {
            return element != collectElement ? Integer.MIN_VALUE : count + 1;
        }
        Job collectJob = (Job) collectElement;
        Job emissionParentJob = kotlinx.coroutines.flow.internal.SafeCollector_commonKt
                .transitiveCoroutineParent((Job) element, collectJob);
        if (emissionParentJob != collectJob) {
            throw new IllegalStateException("Flow invariant is violated:\n"
                    + "\t\tEmission from another coroutine is detected.\n"
                    + "\t\tChild of " + emissionParentJob + ", expected child of " + collectJob + ".\n"
                    + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n"
                    + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
        }
        return collectJob == null ? count : count + 1;
    }
}
