// Stand-in for a Compose DrawScope used by a side-sheet drawing (Compose is not served here): an android.graphics
// Canvas with its density and paint; draw/drawReversed stroke the part of a path between two distances along it.
package app.sidesheet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class SheetCanvas {
    public final Canvas canvas;
    public final float density;
    public final Paint paint;

    public SheetCanvas(Canvas canvas, float density, Paint paint) {
        this.canvas = canvas;
        this.density = density;
        this.paint = paint;
    }

    /** dp to pixels. */
    public float toPx(float dp) {
        return dp * density;
    }

    /** Strokes the path from startPx to endPx along it (measured from its start). */
    public static void draw(SheetCanvas scope, SheetPath path, float startPx, float endPx) {
        PathMeasure measure = new PathMeasure(path.path, false);
        Path segment = new Path();
        if (measure.getSegment(startPx, endPx, segment, true)) {
            scope.canvas.drawPath(segment, scope.paint);
        }
    }

    /** As draw, with the distances measured from the path's end. */
    public static void drawReversed(SheetCanvas scope, SheetPath path, float startPx, float endPx) {
        PathMeasure measure = new PathMeasure(path.path, false);
        float length = measure.getLength();
        Path segment = new Path();
        if (measure.getSegment(length - endPx, length - startPx, segment, true)) {
            scope.canvas.drawPath(segment, scope.paint);
        }
    }
}
