package app.constant

/** Patterns of the app's list texts. */
object AppPattern {
    /** Between the kinds of a source's explore address and a container's kind list: new lines and "&&". */
    val kindSeparator = Regex("(&&|\\n)+")
}
