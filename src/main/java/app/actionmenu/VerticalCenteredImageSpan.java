/*
 * Image span that centres its drawable on the line's glyph box, the midpoint between ascent and
 * descent, rather than sitting it on the baseline.
 */
package app.actionmenu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class VerticalCenteredImageSpan extends ImageSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.getClass();
        charSequence.getClass();
        paint.getClass();
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Worked case: y=100, ascent=-40, descent=10 gives 170, halved to 85. With a drawable
        // whose bounds.bottom is 20, subtracting half of it gives a top of 75.
        int translateY = ((y + fontMetricsInt.descent) + y) + fontMetricsInt.ascent;
        translateY = (translateY / 2) - (drawable.getBounds().bottom / 2);
        // save/restore keeps the translation from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public VerticalCenteredImageSpan(Drawable drawable) {
        super(drawable);
    }
}
