// Stand-in for OkHttp's TaskQueue under its renamed name xu.c_2: c(queue, name, delay, block, mask) is
// execute$default, which runs block on the queue's thread after delay nanoseconds.
package xu;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public class c_2 {
    public final String name;
    private final ScheduledExecutorService executor;

    public c_2(String name) {
        this.name = name;
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }

    public static void c(c_2 queue, String name, long delayNanos, Function0<?> block, int mask) {
        queue.executor.schedule(() -> {
            block.invoke();
        }, delayNanos, TimeUnit.NANOSECONDS);
    }
}
