// Stand-in for the composable list items' data under the renamed names item.TitleSummaryItem and item.LabelItem.
package item

class TitleSummaryItem(@JvmField val title: String, @JvmField val summary: String, @JvmField val summaryExtra: Any?)

class LabelItem(@JvmField val label: String)
