package app.reader.text;

import runtime.LazyHolder;

import java.util.concurrent.ExecutorService;

public abstract class IoExecutors {

    /**
     * The executor is built on first access, not when the class loads.
     */
    public static final LazyHolder executor =
            new LazyHolder(new IndexedFactory(3));

    public static final ExecutorService getIoExecutor() {
        Object value = executor.getValue();
        // getClass() throws if the factory produced null. The cast throws if it produced something
        // other than an ExecutorService.
        value.getClass();
        return (ExecutorService) value;
    }
}
