/*
 * A text span that draws a battery outline, a terminal nub and a fill bar proportional to percent,
 * sized from the font metrics of the paint it is drawn with. computeDimensions derives every size
 * from the font's ascent-to-descent height. Both getSize and draw use it, so the width reserved in
 * layout matches what is drawn.
 */
package app.readview.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

// Draws a battery icon whose fill reflects the given percentage.
public final class BatterySpan extends ReplacementSpan {
    public final int percent;

    public BatterySpan(int percent) {
        this.percent = percent;
    }

    public static Dimensions computeDimensions(Paint.FontMetricsInt fontMetrics) {
        // Example: ascent -40 and descent 10 give bodyWidth 50, bodyHeight 29, a 6 by 12.18
        // terminal, gap 6 and stroke max(1, 3) = 3; the max calls keep the sizes positive for
        // degenerate metrics.
        float bodyWidth = Math.max(1, fontMetrics.descent - fontMetrics.ascent);
        float bodyHeight = bodyWidth * 0.58F;
        float terminalWidth = bodyWidth * 0.12F;
        return new Dimensions(bodyWidth, bodyHeight, terminalWidth, bodyHeight * 0.42F, terminalWidth,
                Math.max(1.0F, 0.06F * bodyWidth));
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        Dimensions dimensions = computeDimensions(fontMetrics);
        float stroke = dimensions.strokeWidth;
        // Centers the icon on the text's visual middle: the baseline y plus the mean of ascent and
        // descent.
        float centerY = y + (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float bodyLeft = x + dimensions.horizontalGap;
        float bodyHeight = dimensions.bodyHeight;
        float halfBodyHeight = bodyHeight / 2.0F;
        float bodyTop = centerY - halfBodyHeight;
        float bodyRight = dimensions.bodyWidth + bodyLeft;
        float bodyBottom = halfBodyHeight + centerY;
        Paint.Style style = paint.getStyle();
        float strokeWidth = paint.getStrokeWidth();
        // The caller's paint style and stroke width are restored in finally, so text drawn after
        // the span keeps its original paint.
        try {
            paint.setStrokeWidth(stroke);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bodyLeft, bodyTop, bodyRight, bodyBottom, paint);
            paint.setStyle(Paint.Style.FILL);
            float halfTerminalHeight = dimensions.terminalHeight / 2.0F;
            canvas.drawRect(bodyRight, centerY - halfTerminalHeight, dimensions.terminalWidth + bodyRight,
                    halfTerminalHeight + centerY, paint);
            float inset = Math.min(stroke * 1.5F, bodyHeight * 0.25F);
            float fillLeft = bodyLeft + inset;
            int maxFillWidth = (int) Math.max(0.0F, bodyRight - inset - fillLeft);
            // With the example sizes, inset = min(4.5, 7.25) = 4.5 and maxFillWidth = (int)(50 -
            // 9) = 41. If d0.c_2.h yields 50, the fill is 50 * 41 / 100 = 20 pixels, the integer
            // division truncating.
            int fillWidth = d0.c_2.h(percent, 0, 100) * maxFillWidth / 100;
            if (fillWidth > 0) {
                canvas.drawRect(fillLeft, bodyTop + inset, fillWidth + fillLeft, bodyBottom - inset, paint);
            }
        } finally {
            paint.setStyle(style);
            paint.setStrokeWidth(strokeWidth);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BatterySpan) {
            int otherPercent = ((BatterySpan) o).percent;
            if (this.percent == otherPercent) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        Dimensions dimensions = computeDimensions(fontMetrics);
        // Reserves the gap on both sides plus the body and the terminal, rounded up: 6 * 2 + 50 +
        // 6 = 68 for the example metrics.
        return (int) (float) Math.ceil(dimensions.horizontalGap * 2.0F + dimensions.bodyWidth + dimensions.terminalWidth);
    }

    @Override
    public final int hashCode() {
        // Equality and hash both rest on percent alone, so spans with the same percent are
        // interchangeable.
        return percent;
    }
}
