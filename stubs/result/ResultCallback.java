// Stand-in for androidx.activity's ActivityResultCallback under its renamed name.
package result;

public interface ResultCallback extends androidx.activity.result.ActivityResultCallback {
    default void onResult(Object result) {
        handleResult(result);
    }

    /** The callback under its other renamed name; an implementation gives one of the two. */
    default void handleResult(Object result) {
        throw new AbstractMethodError(getClass().getName() + " takes no result");
    }

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
