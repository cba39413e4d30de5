package io.legado.app.ui.widget.text;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.moread.reader.R;

/**
 * A TextView in the app's accent colour on a rounded, light tone of that accent (a "tonal" chip).
 */
public class AccentTonalBgTextView extends TextView {
    public AccentTonalBgTextView(Context context) {
        this(context, null);
    }

    public AccentTonalBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int accent = context.getColor(R.color.accent);
        setTextColor(accent);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(context.getResources().getDimension(R.dimen.radius_l));
        // The accent at about 15% opacity.
        background.setColor((accent & 0x00FFFFFF) | (0x26 << 24));
        setBackground(background);
    }
}
