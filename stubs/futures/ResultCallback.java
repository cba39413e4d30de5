// Stand-in for Guava's FutureCallback under the renamed name futures.ResultCallback.
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
