// Stand-in for Guava's ImmediateFailedFuture under its renamed name: get throws the error.
package app.futures;

import java.util.concurrent.ExecutionException;

import app.concurrent.FutureResult;

public class FailedResult implements FutureResult {
    public final Throwable error;

    public FailedResult(Throwable error, int kind) {
        this.error = error;
    }

    @Override
    public Object get() throws Exception {
        throw new ExecutionException(error);
    }
}
