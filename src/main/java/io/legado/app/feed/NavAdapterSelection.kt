package io.legado.app.feed

/**
 * Marks the nav row labelled [label] as the selected one (RankFragment's call); rows are restyled
 * when the adapter next binds them.
 */
internal fun NavAdapter.setSelected(label: String) {
    selected = label
}
