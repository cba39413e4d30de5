// Regular expressions over book-source scripts.
package patterns

object JsPatterns {
    /**
     * The login-menu stamp of a source's main script: a `@loginMenu` tag followed by the time the
     * script was last saved (group 1 is the tag with its spacing, the digits after it the time), so
     * that a saved script tells readers of the source to rebuild its login menu.
     */
    @JvmField
    val LOGINMENU = Regex("""(@loginMenu[ \t]*[:=]?[ \t]*)\d*""")
}
