/*
 * Shares one executor, built lazily by IndexedFactory(3) on first access.
 */
package app.reader.text;

import kotlin.Lazy;

import java.util.concurrent.ExecutorService;

public abstract class IoExecutors {

    public static final Lazy executor =
            kotlin.LazyKt.lazy(new IndexedFactory(3));

    public static final ExecutorService getIoExecutor() {
        Object value = executor.getValue();
        // Throws NullPointerException if the lazy value is null, before the cast.
        value.getClass();
        return (ExecutorService) value;
    }
}
