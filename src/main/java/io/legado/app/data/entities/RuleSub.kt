package io.legado.app.data.entities

/** A rule subscription, row of the `ruleSubs` table. [type] indexes the rule-type list. */
data class RuleSub(
    var name: String = "",
    var url: String = "",
    var type: Int = 0,
)
