// Stand-in for androidx.core's ResourcesCompat.FontCallback under its renamed name u4.b_2: i the font retrieved.
package u4;

import android.graphics.Typeface;

public interface b_2 {
    void i(Typeface typeface);
}
