package provider

import android.graphics.Typeface
import android.text.TextPaint
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.page.entities.column.TextColumn
import utils.dpToPx

/** The paints the reader's text is drawn with, sized and coloured from [ReadBookConfig] by [upStyle]. */
object ReadPaints {
    @JvmField
    val titlePaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { typeface = Typeface.DEFAULT_BOLD }

    @JvmField
    val contentPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    /** Fonts loaded by path or content URI (null for one that failed to load). */
    @JvmField
    val typefaceCache = HashMap<String, Typeface?>()

    /** Takes the text font, size and colour of the reading style. */
    @JvmStatic
    fun upStyle() {
        val font = ReadBookConfig.config.textFont
        val typeface = TextColumn.typeface(font)
        contentPaint.typeface = typeface ?: Typeface.DEFAULT
        titlePaint.typeface = Typeface.create(typeface ?: Typeface.DEFAULT, Typeface.BOLD)
        val size = ReadBookConfig.textSize.toFloat().dpToPx()
        contentPaint.textSize = size
        titlePaint.textSize = size * 1.2f + ReadBookConfig.config.titleSize.toFloat().dpToPx()
        contentPaint.color = ReadBookConfig.getTextColor()
        titlePaint.color = ReadBookConfig.getTextColor()
    }
}
