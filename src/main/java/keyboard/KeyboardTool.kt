package keyboard

/** The assist-key bar of an editor screen; keyboardHeight is the height of the soft keyboard under it (0 when hidden). */
open class KeyboardTool {
    open var keyboardHeight: Int = 0
}
