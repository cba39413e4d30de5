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
    public static void startActivity(FragmentActivity activity, DialogFragment dialog) {
        show(activity, dialog);
    }

    /** The same as show. */
    public static void showDialogFragment(FragmentActivity activity, DialogFragment dialog) {
        show(activity, dialog);
    }

    /** The same as show. */
    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        show(activity, dialog);
    }

    /** Dark status-bar icons (for a light bar) when light, else light ones. */
    @SuppressWarnings("deprecation")
    public static void setLightStatusBar(android.app.Activity activity, boolean light) {
        android.view.View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Colours the navigation bar, with dark buttons over a light colour. */
    @SuppressWarnings("deprecation")
    public static void setNavigationBarColorAuto(android.app.Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
        android.view.View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean light = android.graphics.Color.luminance(color) >= 0.5f;
        decor.setSystemUiVisibility(light ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
