/*
 * Checks BatterySpan's geometry by laying out a short footer line with the span on an
 * object-replacement character. It records every drawRect call, which the span is expected to make
 * in the order outline, terminal, fill. Sizes are compared against the shared 40-unit paint's
 * metrics and against the layout's line width and baseline.
 */
package app.readview.highlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BatterySpanTest {

    private static final TextPaint PAINT = new TextPaint();

    static {
        PAINT.setTextSize(40);
    }

    /** Lays out "12:30 " and a battery glyph as a footer line would, draws it, and returns the rects drawn (outline first). */
    private static List<RectF> drawLine(int percent, StaticLayout[] layoutOut) {
        SpannableStringBuilder text = new SpannableStringBuilder("12:30 ");
        text.append("\uFFFC", new BatterySpan(percent), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), PAINT, 1000).build();
        layoutOut[0] = layout;
        List<RectF> rects = new ArrayList<>();
        // drawRect is overridden without calling super, so nothing is painted; the bitmap only
        // gives the canvas a size, and rects keeps the calls in order.
        layout.draw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                rects.add(new RectF(left, top, right, bottom));
            }
        });
        return rects;
    }

    @Test
    public void glyphTakesItsPlaceInTheLineAndFillsByPercent() {
        StaticLayout[] layout = new StaticLayout[1];
        List<RectF> full = drawLine(100, layout);
        float textEnd = PAINT.measureText("12:30 ");
        Paint.FontMetricsInt metrics = PAINT.getFontMetricsInt();
        RectF body = full.get(0);
        RectF terminal = full.get(1);
        RectF fill = full.get(2);
        // The line makes room for the glyph, which is drawn after the text, centred on it, sized by the font.
        float lineWidth = layout[0].getLineWidth(0);
        float gap = body.left - textEnd;
        // The same gap that sits before the body must also fit after the terminal within the
        // measured line width, so the span reserves room on both sides.
        assertTrue(gap > 0 && terminal.left == body.right && terminal.right + gap <= lineWidth);
        assertEquals(metrics.descent - metrics.ascent, body.width(), 0.01f);
        // Ascent is negative, so the baseline plus half of ascent plus descent is the midpoint of
        // the font's extent.
        float middle = layout[0].getLineBaseline(0) + (metrics.ascent + metrics.descent) / 2f;
        assertEquals(middle, body.centerY(), 0.01f);
        assertEquals(middle, terminal.centerY(), 0.01f);
        assertTrue(fill.left > body.left && fill.right < body.right && fill.top > body.top && fill.bottom < body.bottom);
        // Half the charge fills half the room; none draws no fill; over 100 fills as 100.
        RectF half = drawLine(50, layout).get(2);
        assertEquals(fill.width() / 2, half.width(), 1f);
        assertEquals(fill.left, half.left, 0.01f);
        // At 0 percent only the outline and the terminal are drawn, while 180 must give the same
        // fill rect as 100.
        assertEquals(2, drawLine(0, layout).size());
        assertEquals(fill, drawLine(180, layout).get(2));
    }
}
