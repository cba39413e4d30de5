/*
 * A single laid-out character cell that spans start to end on its line and paints itself onto that
 * line's canvas. The highlight, search-result and selection setters invalidate the owning TextLine
 * and keep that line's styled-column and search-result-column counters in step, so textLine has to
 * be assigned before any of them is set. draw picks a colour, changes the shared paint for the
 * highlight style, draws the glyph, puts the paint back, and then adds the emphasis dot and the
 * selection box. The companion loads fonts by path into ReadPaints' shared cache.
 */
package io.legado.app.ui.book.read.page.entities.column

import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import columns.BaseColumn
import core.appCtx
import highlight.HighlightRenderer
import io.legado.app.help.HighlightStyle
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.page.ContentTextView
import io.legado.app.ui.book.read.page.entities.TextLine
import provider.ReadPaints
import theme.ThemeColors
import utils.dpToPx
import utils.getRealPath
import utils.isContentScheme

/**
 * start and end are x positions on the line; the glyph is drawn from start, and the dot and the
 * selection box use the span between them.
 */
data class TextColumn(
    override var start: Float,
    override var end: Float,
    val charData: String
) : BaseColumn {

    override var textLine: TextLine = TextLine.emptyTextLine

    var highlightStyle: HighlightStyle? = null
        set(value) {
            // The line is invalidated on any change of style, but the counter moves only when
            // needsPerColumnDraw flips; going from one per-column style to another leaves
            // styledColumnCount as it is.
            if (field != value) {
                textLine.invalidate()
                val oldHl = field?.needsPerColumnDraw == true
                val newHl = value?.needsPerColumnDraw == true
                if (!oldHl && newHl) {
                    textLine.styledColumnCount++
                } else if (oldHl && !newHl) {
                    textLine.styledColumnCount--
                }
            }
            // Assigned after the comparison, so field still holds the old style in the block
            // above.
            field = value
        }
    /** The book highlight or highlight rule whose style the column draws with (a tap on it selects that one). */
    var highlight: Any? = null
    var isSearchResult: Boolean = false
        set(value) {
            // Counting only real changes keeps searchResultColumnCount from being bumped twice
            // when true is set again.
            if (field != value) {
                textLine.invalidate()
                if (value) {
                    textLine.searchResultColumnCount++
                } else {
                    textLine.searchResultColumnCount--
                }
            }
            field = value
        }
    var selected: Boolean = false
        set(value) {
            if (field != value) {
                textLine.invalidate()
            }
            field = value
        }

    override fun draw(view: ContentTextView, canvas: Canvas) {
        // Both paints are shared by every column, which is why any highlight change below is
        // undone after drawing.
        val textPaint = (if (textLine.isTitle) ReadPaints.titlePaint else ReadPaints.contentPaint)

        val hl = highlightStyle
        // Read-aloud and search colouring take priority over a highlight colour; a highlight
        // textColor of 0 means the style sets no colour, so the configured text colour is used.
        val textColor = when {
            textLine.isReadAloud || isSearchResult -> ThemeColors.accentColor
            hl != null && hl.textColor != 0 -> hl.textColor
            else -> ReadBookConfig.getTextColor()
        }
        if (textPaint.color != textColor) {
            textPaint.color = textColor
        }

        var savedBold = false
        var savedSkewX = 0f
        var savedTypeface: Typeface? = null

        if (hl != null) {
            savedBold = textPaint.isFakeBoldText
            savedSkewX = textPaint.textSkewX
            savedTypeface = textPaint.typeface

            // The OR keeps a paint that is already bold still bold.
            textPaint.isFakeBoldText = savedBold || hl.bold
            if (hl.italic) {
                // A -0.25 skew slants the glyph as a fake italic.
                textPaint.textSkewX = -0.25f
            }

            // Apply shadow
            hl.shadow?.let { shadow ->
                textPaint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color)
            }

            // Apply typeface, loading it once per path into the shared cache
            if (hl.fontPath.isNotEmpty()) {
                val fontPath = hl.fontPath
                val typeface = typeface(fontPath)
                typeface?.let {
                    textPaint.typeface = it
                }
            }
        }

        // y values here are measured from the line's top, as the selection box drawn from 0f
        // shows.
        val baseY = textLine.lineBase - textLine.lineTop
        // On API 35+ each character is shifted right by half of its letter spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // For example, letterSpacing 0.1 at textSize 40 gives a shift of 0.1 × 40 × 0.5 = 2
            // px.
            val shiftX = textPaint.letterSpacing * textPaint.textSize * 0.5f
            canvas.drawText(charData, start + shiftX, baseY, textPaint)
        } else {
            canvas.drawText(charData, start, baseY, textPaint)
        }

        // Restore paint state
        if (hl != null) {
            textPaint.isFakeBoldText = savedBold
            textPaint.textSkewX = savedSkewX
            textPaint.typeface = savedTypeface
            // Cleared whether or not a shadow was set, so a shadow never carries over to the next
            // column.
            textPaint.clearShadowLayer()
        }

        // The emphasis dot is drawn only for styles without an underline.
        if (hl != null && hl.underline == null) {
            val emphasis = hl.emphasis
            if (emphasis != null) {
                val emColor = if (emphasis.color != 0) emphasis.color else textColor
                // Emphasis dot centered under the character, near the line bottom
                val lineHeight = textLine.lineBottom - textLine.lineTop
                val radius = 1.6f.dpToPx()
                // The dot sits its radius plus 0.5 dp above the line bottom, so it fits inside the
                // line.
                val centerY = lineHeight - radius - 0.5f.dpToPx()
                HighlightRenderer.emphasisPaint.color = emColor
                canvas.drawCircle((start + end) / 2f, centerY, radius, HighlightRenderer.emphasisPaint)
            }
        }
        // Drawn after the glyph, so the selection covers the full line height over the text.
        if (selected) {
            canvas.drawRect(
                start,
                0f,
                end,
                textLine.lineBottom - textLine.lineTop,
                view.selectedPaint
            )
        }
    }

    companion object {
        /** The font at [fontPath] (a file path or content URI), loaded once into the shared cache; null for none or a failed load. */
        fun typeface(fontPath: String): Typeface? {
            val typefaceCache = ReadPaints.typefaceCache
            val typeface = when {
                fontPath.isEmpty() -> null
                // containsKey is used so a cached null, from a failed load, is returned without
                // trying again.
                typefaceCache.containsKey(fontPath) -> typefaceCache[fontPath]
                else -> runCatching {
                    when {
                        // On API 26+ a content URI is read through a file descriptor; older
                        // versions resolve it to a real path first.
                        fontPath.isContentScheme() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> appCtx.contentResolver
                            .openFileDescriptor(Uri.parse(fontPath), "r")!!
                            .use { Typeface.Builder(it.fileDescriptor).build() }
                        fontPath.isContentScheme() ->
                            Typeface.createFromFile(getRealPath(appCtx, Uri.parse(fontPath)))
                        else -> Typeface.createFromFile(fontPath)
                    }
                }.getOrNull().also { typefaceCache[fontPath] = it }
            }
            return typeface
        }
    }
}
