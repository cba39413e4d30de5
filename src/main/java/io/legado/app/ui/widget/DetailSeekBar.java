// The app's labelled seek bar of the reading-style panels: a SeekBar that the panel's +/- buttons
// (app.actionmenu.SeekBarStepListener) move one step at a time.
package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class DetailSeekBar extends LinearLayout {
    private final SeekBar seekBar;

    public DetailSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Shows value on a bar of 0..max; each value the bar then settles on goes to onChanged. */
    public void bind(int max, int value, java.util.function.IntConsumer onChanged) {
        seekBar.setMax(max);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                onChanged.accept(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /** Moves the bar by step (kept within 0..max), as a user would. */
    public void adjustProgress(int step) {
        int progress = Math.max(0, Math.min(seekBar.getMax(), seekBar.getProgress() + step));
        seekBar.setProgress(progress);
    }
}
