// Stand-in for androidx.activity's ActivityResultCallback under its renamed name.
package result;

public interface ResultCallback extends androidx.activity.result.ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
