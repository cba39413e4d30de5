package io.legado.app.ui.widget.text;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.moread.reader.R;

/**
 * A small label in white text on a rounded background of the app's accent colour (a tag chip).
 */
public class AccentBgTextView extends TextView {
    public AccentBgTextView(Context context) {
        this(context, null);
    }

    public AccentBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xFFFFFFFF);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(context.getResources().getDimension(R.dimen.radius_m));
        background.setColor(context.getColor(R.color.accent));
        setBackground(background);
    }
}
