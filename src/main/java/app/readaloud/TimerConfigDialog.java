// The read-aloud timer dialog: a slider of minutes (0 to 180) for the sleep timer.
package app.readaloud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.slider.Slider;

public class TimerConfigDialog extends DialogFragment {
    /** The dialog's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final Slider timerSlider;

        Binding(LinearLayout root, Slider timerSlider) {
            this.root = root;
            this.timerSlider = timerSlider;
        }
    }

    private Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        Slider slider = new Slider(inflater.getContext());
        slider.setValueFrom(0f);
        slider.setValueTo(180f);
        root.addView(slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = new Binding(root, slider);
        return root;
    }

    public Binding viewBinding() {
        if (binding == null) throw new IllegalStateException("TimerConfigDialog has no view");
        return binding;
    }
}
