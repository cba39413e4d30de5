// The read-aloud timer dialog: a slider of minutes (0 to 180) for the sleep timer, set from the timer running; on
// closing, read aloud's sleep timer is set to it (and kept as the "ttsTimer" preference).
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
        // The slider runs from 0 to 180 minutes with no step set, so its value can be fractional.
        Slider slider = new Slider(inflater.getContext());
        slider.setValueFrom(0f);
        slider.setValueTo(180f);
        root.addView(slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = new Binding(root, slider);
        // binding is already set when this runs, so viewBinding() does not throw inside it.
        new app.dispatch3.DispatchRunnable(this, 26).run();
        return root;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // The base dismissal runs first; the value is read afterwards from the binding, which
        // still holds the slider.
        super.onDismiss(dialog);
        // Casting to int truncates, so a slider value of 45.7 becomes 45 minutes.
        int minute = (int) binding.timerSlider.getValue();
        android.content.Context context = binding.root.getContext();
        // The choice is stored even when read aloud is idle, so the last setting is kept for
        // later.
        app.parse.FileUtils.putIntPref(context, minute, "ttsTimer");
        // A running service is told the new minute count; when it is not running, the preference
        // is the only effect.
        if (io.legado.app.service.ReadAloudService.isRun) {
            ReadAloudDialog.send(context, io.legado.app.service.ReadAloudService.ACTION_TIMER, minute);
        }
    }

    /**
     * Throws before onCreateView has set the binding.
     */
    public Binding viewBinding() {
        if (binding == null) throw new IllegalStateException("TimerConfigDialog has no view");
        return binding;
    }
}
