/*
 * Holds one navigation row's label, an integer kind and an optional actionId.
 */
package io.legado.app.feed

data class NavItem(val label: String, val kind: Int, val actionId: String = "")
