package io.legado.app.lib.prefs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A settings row of the app's settings screens (the platform Preference here, androidx's is not
 * served); its long press goes to a listener that receives the row.
 */
public class Preference extends android.preference.Preference {
    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
