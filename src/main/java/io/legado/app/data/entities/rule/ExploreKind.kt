package io.legado.app.data.entities.rule

/** One discovery category of a book source: its title and the address it opens. */
data class ExploreKind(
    var title: String = "",
    /** Null when the category has no address of its own. */
    var url: String? = null,
) {
    /**
     * The constructor shape Java callers use with a default mask: bit i of [mask] set means
     * parameter i keeps its default. The third slot and [marker] hold nothing here and are not
     * read.
     */
    constructor(title: String?, url: String?, unused: Any?, mask: Int, marker: Any?) : this() {
        if ((mask and 1) == 0) this.title = requireNotNull(title) { "title" }
        if ((mask and 2) == 0) this.url = url
    }
}
