package io.legado.app.help

/**
 * Direct-link upload: a file goes to an upload host, and its download link is read from the host's
 * answer. A Rule says how for one host.
 */
object DirectLinkUpload {

    /**
     * uploadUrl: where and how the file is sent; downloadUrlRule: how the link is read from the
     * answer; summary: the rule's name as shown; compress: whether the file is zipped first.
     */
    data class Rule(
        var uploadUrl: String,
        var downloadUrlRule: String,
        var summary: String? = null,
        var compress: Boolean = false,
    )
}
