package app.font

/**
 * A screen that holds a font file path and can open the font chooser; [FontSelectDialog] writes the
 * chosen path back through [fontPath] (null or "" for the default font).
 */
interface FontPathHolder {
    var fontPath: String?

    fun openFontSelector(tag: String)
}
