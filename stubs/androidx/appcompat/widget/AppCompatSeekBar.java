// Stand-in for appcompat's AppCompatSeekBar (appcompat is not served here): the platform SeekBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.SeekBar;

public class AppCompatSeekBar extends SeekBar {
    public AppCompatSeekBar(Context context) {
        super(context);
    }
}
