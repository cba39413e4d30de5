// The app's seek bar of the reading-style panels: a SeekBar between a - and a + button
// (app.actionmenu.SeekBarStepListener) that move it one step at a time. It reports the start and end of a drag,
// each value while dragging, and each settled value (the end of a drag, a step, or a value set in code).
package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.actionmenu.SeekBarStepListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DetailSeekBar extends LinearLayout {
    private final SeekBar seekBar;
    private Function0<Unit> onTrackingStart;
    private Function0<Unit> onTrackingStop;
    private Function1<Integer, Unit> onDragging;
    private Function1<Integer, Unit> onChanged;
    private boolean tracking;

    public DetailSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        addView(stepButton(context, "-", 1));
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(stepButton(context, "+", 0));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (tracking) {
                    if (onDragging != null) onDragging.invoke(progress);
                } else if (onChanged != null) {
                    onChanged.invoke(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
                if (onTrackingStart != null) onTrackingStart.invoke();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                if (onTrackingStop != null) onTrackingStop.invoke();
                if (onChanged != null) onChanged.invoke(bar.getProgress());
            }
        });
    }

    private TextView stepButton(Context context, String label, int type) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setPadding(24, 8, 24, 8);
        button.setOnClickListener(new SeekBarStepListener(this, type));
        return button;
    }

    /** Shows value on a bar of 0..max; each value the bar then settles on goes to onChanged. */
    public void bind(int max, int value, java.util.function.IntConsumer onChanged) {
        setOnChanged(null);
        seekBar.setMax(max);
        seekBar.setProgress(value);
        setOnChanged(progress -> {
            onChanged.accept(progress);
            return Unit.INSTANCE;
        });
    }

    /** Moves the bar by step (kept within 0..max), as a user would. */
    public void adjustProgress(int step) {
        int progress = Math.max(0, Math.min(seekBar.getMax(), seekBar.getProgress() + step));
        seekBar.setProgress(progress);
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setOnTrackingStart(Function0<Unit> callback) {
        onTrackingStart = callback;
    }

    public void setOnTrackingStop(Function0<Unit> callback) {
        onTrackingStop = callback;
    }

    public void setOnDragging(Function1<Integer, Unit> callback) {
        onDragging = callback;
    }

    public void setOnChanged(Function1<Integer, Unit> callback) {
        onChanged = callback;
    }
}
