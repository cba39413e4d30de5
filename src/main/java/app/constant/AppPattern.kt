package app.constant

/** Patterns of the app's list texts. */
object AppPattern {
    /** Between the kinds of a source's explore address: new lines and "&&". */
    val exploreSeparator = Regex("(&&|\\n)+")

    /** Between the groups of a list and a container's kind titles and URLs: `,` `;` and their full-width forms. */
    val groupSplitRegex = Regex("[,;\uff0c\uff1b]")

    /** A container's kind list, as the card editor (ExploreActionClickListener) splits it: [groupSplitRegex]. */
    val kindSeparator get() = groupSplitRegex
}
