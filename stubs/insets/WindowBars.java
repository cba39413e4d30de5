// Stand-in for androidx.core's WindowInsetsControllerCompat light-status-bar helpers under the renamed name insets.WindowBars (app.util.AppUtils setLightStatusBars): sets or clears the platform's light-status-bar appearance.
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowBars {
    private WindowBars() {
    }

    public static void applyApi35(Window window, boolean light) {
        applyApi30(window, light);
    }

    public static void applyApi30(Window window, boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int bit = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            controller.setSystemBarsAppearance(light ? bit : 0, bit);
        }
    }
}
