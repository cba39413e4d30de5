// Small steps run on the main thread, by kind. Kind 8: shows a progress text in a dialog of a fragment, if the
// fragment is still added.
package runnables;

import androidx.fragment.app.Fragment;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object value;

    public UiRunnable(int kind, Object owner, Object target, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                Fragment fragment = (Fragment) owner;
                if (fragment.isAdded()) {
                    ((android.app.AlertDialog) target).setMessage((CharSequence) value);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("unknown step " + kind);
        }
    }
}
