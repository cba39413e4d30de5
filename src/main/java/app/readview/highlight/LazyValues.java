/*
 * A Function0 that builds one of several values, chosen by the type given at construction: a
 * single-thread executor, stroke or fill paints, two dash effects, a word BreakIterator for the
 * default locale, a preference read, or a static value. Cases 0 to 4 construct a new object on
 * every invoke. Any type other than 0 to 10 falls to the default branch.
 */
package app.readview.highlight;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.text.BreakIterator;
import java.util.Locale;
import java.util.concurrent.Executors;

import threads.IndexedThreadFactory;

import utils.ContextUtils;

import zt.d0_2;
import zt.g0_2;
import zt.h_2;
import zt.w_2;
import zt.z_2;

public final class LazyValues implements kotlin.jvm.functions.Function0 {
    public final int type;

    public LazyValues(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return Executors.newSingleThreadExecutor(new IndexedThreadFactory(2));
            case 1:
                {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    return paint;
                }
            case 2:
                {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    return paint;
                }
            case 3:
                {
                    // Dash patterns are in density-independent pixels: here 6 dp drawn then a 4 dp
                    // gap, and in case 4 2 dp drawn then a 3 dp gap, each starting at phase 0.
                    float[] intervals = {ContextUtils.dpToPx(6.0F), ContextUtils.dpToPx(4.0F)};
                    return new DashPathEffect(intervals, 0.0F);
                }
            case 4:
                {
                    float[] intervals = {ContextUtils.dpToPx(2.0F), ContextUtils.dpToPx(3.0F)};
                    return new DashPathEffect(intervals, 0.0F);
                }
            case 5:
                return BreakIterator.getWordInstance(Locale.getDefault());
            case 6:
                // Reads the preference stored under bookshelfLayout on each call; the int result
                // is autoboxed to fit the Object return type.
                return ContextUtils.getPrefInt(d5.l_2.d(), 0, "bookshelfLayout");
            case 7:
                return g0_2.b;
            case 8:
                return z_2.b;
            case 9:
                return w_2.b;
            case 10:
                return d0_2.b;
            default:
                return h_2.b;
        }
    }
}
