/*
 * Holds a rank entry like RankCatalog.RankItem, but with a String actionId and no defaults.
 */
package io.legado.app.feed

data class RankEntry(val title: String, val actionTag: String, val actionId: String)
