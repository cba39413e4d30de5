// Helpers an activity uses to open things over itself: show a dialog fragment.
package app.parse;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class ActivityStarterKt {
    private ActivityStarterKt() {
    }

    /** Shows the dialog over the activity, tagged with the dialog's class name. */
    public static void show(FragmentActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getName());
    }

    /** The same as show. */
    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        show(activity, dialog);
    }
}
