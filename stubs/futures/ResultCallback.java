// Stand-in for Guava's FutureCallback under the renamed name futures.ResultCallback.
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    /** Guava's name of the failure callback; callers implement this or onError. */
    default void onError(Throwable error) {
        onFailure(error);
    }

    default void onFailure(Throwable error) {
        onError(error);
    }
}
