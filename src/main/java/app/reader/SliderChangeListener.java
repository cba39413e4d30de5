/*
 * Slider listener whose a callback does nothing. Its b callback, in mode 0, stores the slider
 * value as a brightness preference; in every other mode it passes a list holding 3 to
 * g0.d_2.n("upConfig").e.
 */
package app.reader;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import je.b_2;
import je.g_2;
import io.legado.app.help.config.ThemeConfig;
import app.parse.AppUtils;
import app.context.AppContextHolder;

public final class SliderChangeListener implements b_2 {
    public final int mode;
    public SliderChangeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a(g_2 view) {
    }

    @Override
    public final void b(g_2 view) {
        switch(mode) {
            case 0: {
                Slider slider = (Slider) view;
                // The float value is truncated toward zero, so 127.9 is stored as 127.
                int value = (int) slider.getValue();
                // Night and day themes use separate preference keys, so each theme keeps its own
                // brightness.
                if (ThemeConfig.isNightTheme()) {
                    AppUtils.putPrefInt(AppContextHolder.getContext(), value, "nightBrightness");
                } else {
                    AppUtils.putPrefInt(AppContextHolder.getContext(), value, "brightness");
                }
                return;
            }
            default: {
                // Modes other than 0 ignore the slider and its value.
                ArrayList arrayList = jg.b_2.a(new Integer[]{3});
                g0.d_2.n("upConfig").e(arrayList);
                return;
            }
        }
    }
}
