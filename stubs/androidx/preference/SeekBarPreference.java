// Stand-in for androidx.preference's SeekBarPreference (no AAR is served here), with the minified member
// names its seek-bar listener uses: K0 the stored value, L0 the minimum (progress 0 stands for L0), O0 "a
// drag is in progress", T0 "store while dragging", Q0 the label that shows the value, and F
// syncValueInternal (takes the bar's value as the stored one and shows it).
package androidx.preference;

import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference {
    public int K0;
    public int L0;
    public boolean O0;
    public TextView Q0;
    public boolean T0;

    /** Stores the value the bar shows (progress offset by the minimum) and puts it on the label. */
    public void F(SeekBar seekBar) {
        int value = L0 + seekBar.getProgress();
        if (value != K0) {
            K0 = value;
            if (Q0 != null) {
                Q0.setText(String.valueOf(value));
            }
        }
    }
}
