// Draws a book's name and author onto its cover view when the cover shows no picture (the default cover).
package cover;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import io.legado.app.ui.widget.image.CoverImageView;

public final class CoverDrawer {
    public final CoverImageView view;
    private final Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint authorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CoverDrawer(CoverImageView view) {
        this.view = view;
        namePaint.setColor(Color.WHITE);
        namePaint.setTextAlign(Paint.Align.CENTER);
        namePaint.setFakeBoldText(true);
        authorPaint.setColor(Color.WHITE);
        authorPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Writes the name in the upper part of the cover and the author below it, sized to the cover's width. */
    public void draw(Canvas canvas) {
        if (view.getDrawable() != null) return;
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) return;
        namePaint.setTextSize(width / 7f);
        authorPaint.setTextSize(width / 10f);
        String name = view.name != null ? view.name : "";
        String author = view.author != null ? view.author : "";
        canvas.drawText(name, width / 2f, height * 0.35f, namePaint);
        canvas.drawText(author, width / 2f, height * 0.8f, authorPaint);
    }
}
