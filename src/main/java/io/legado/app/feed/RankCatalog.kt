/*
 * Wraps rank items made of a title, an action tag and a Long action id, with every field
 * defaulted.
 */
package io.legado.app.feed

data class RankCatalog(val rank: List<RankItem> = emptyList()) {
    data class RankItem(val title: String = "", val actionTag: String = "", val actionId: Long = 0L)
}
