/*
 * Reacts to SeekBar changes in one of two ways, picked by kind. Kind 0 shows the progress as text
 * in a LoadMoreBinding's text view. Any other kind drives an androidx SeekBarPreference: it sets
 * the preference's O0 field during a drag and calls its F method when a value must be passed on.
 */
package app.cover;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import app.ui.binding.LoadMoreBinding;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final int          kind;
    public final Object      target;

    public SeekBarChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        Object obj   = this.target;
        switch (kind) {
            case 0:
                ((TextView) ((LoadMoreBinding) obj).text).setText(String.valueOf(progress));
                return;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) obj;
                // A change made by the user goes straight to F when T0 is set or when O0 is false;
                // otherwise only the label is updated.
                if (fromUser && (seekBarPreference.T0 || !seekBarPreference.O0)) {
                    seekBarPreference.F(seekBar);
                    return;
                }
                // The label shows the progress offset by L0, so progress 5 with L0 = 10 displays
                // "15".
                int value = progress + seekBarPreference.L0;
                TextView textView = seekBarPreference.Q0;
                if (textView != null) {
                    textView.setText(String.valueOf(value));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                break;
            default:
                ((SeekBarPreference) this.target).O0 = true;
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                break;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                seekBarPreference.O0 = false;
                // At the end of a drag, F is called only when progress plus L0 differs from K0;
                // for example, progress 5 with L0 10 and K0 15 makes no call.
                if (seekBar.getProgress() + seekBarPreference.L0 != seekBarPreference.K0) {
                    seekBarPreference.F(seekBar);
                    return;
                }
                return;
        }
    }
}
