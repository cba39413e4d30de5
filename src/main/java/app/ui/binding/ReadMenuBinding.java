// The views of the reader's menu that are looked up: the root and the brightness bar (a slider with its label).
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;

import binding.ViewHolder;

public final class ReadMenuBinding implements ViewHolder {
    /** The brightness bar: its slider. */
    public static final class BrightnessBar {
        public final LinearLayout root;
        public final Slider slider;

        public BrightnessBar(LinearLayout root, Slider slider) {
            this.root = root;
            this.slider = slider;
        }
    }

    public final View root;
    public final BrightnessBar brightnessBar;

    public ReadMenuBinding(View root, BrightnessBar brightnessBar) {
        this.root = root;
        this.brightnessBar = brightnessBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
