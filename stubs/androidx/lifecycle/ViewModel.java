// Stand-in for androidx.lifecycle's ViewModel (no AAR is served here): a screen's data holder that is
// told through onCleared when its owner is gone for good.
package androidx.lifecycle;

public abstract class ViewModel {
    private boolean cleared;

    /** The scope viewModelScope made for this view model (a Closeable that cancels it), or null. */
    java.io.Closeable scope;

    /** The owner is gone: release what this view model holds. */
    protected void onCleared() {
    }

    /** Called once by the ViewModelStore that holds this view model when the store is cleared. */
    final void clear() {
        if (cleared) return;
        cleared = true;
        if (scope != null) {
            try {
                scope.close();
            } catch (java.io.IOException ignored) {
            }
        }
        onCleared();
    }
}
