// Stand-in for androidx.activity's ActivityResultLauncher: starts the contract's intent for a result.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();

    /** launch(input, options): the options are not used here. */
    public void launch(I input, Object options) {
        launch(input);
    }
}
