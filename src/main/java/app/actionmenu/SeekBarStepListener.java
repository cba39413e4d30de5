/*
 * Click listener for a pair of step buttons. Type 0 moves the DetailSeekBar's progress up by one,
 * and any other type moves it down by one.
 */
package app.actionmenu;

import android.view.View;

import io.legado.app.ui.widget.DetailSeekBar;

public final class SeekBarStepListener implements View.OnClickListener {

    public final int type;
    public final DetailSeekBar seekBar;

    public SeekBarStepListener(DetailSeekBar seekBar, int type) {
        this.type = type;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            seekBar.adjustProgress(1);
        } else {
            seekBar.adjustProgress(-1);
        }
    }
}
