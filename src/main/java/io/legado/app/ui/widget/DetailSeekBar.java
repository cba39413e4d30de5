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

    /** Moves the bar by step (kept within 0..max), as a user would. */
    public void adjustProgress(int step) {
        int progress = Math.max(0, Math.min(seekBar.getMax(), seekBar.getProgress() + step));
        seekBar.setProgress(progress);
    }
}
