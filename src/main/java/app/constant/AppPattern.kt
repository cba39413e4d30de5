package app.constant

/** Patterns of the app's list texts. */
object AppPattern {
    /** Between the kinds of a source's explore address and a container's kind list: new lines and "&&". */
    val kindSeparator = Regex("(&&|\\n)+")

    /** Between the groups of a list and a container's kind titles and URLs: `,` `;` and their full-width forms. */
    val groupSplitRegex = Regex("[,;\uff0c\uff1b]")
}
