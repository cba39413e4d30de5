// Stand-in for androidx.core's ResourcesCompat.FontCallback under the renamed name widget.FontCallback: told when a font resource has loaded or failed (reason as FontsContract's codes).
package widget;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
