package app.binding

/**
 * The list's side of slide-to-select (ItemDragHelper): told each time a row enters or leaves the
 * range the finger has swept; returns whether the row's selection changed.
 */
interface ItemDragConfig {
    fun onSelectChange(position: Int, isSelected: Boolean): Boolean
}
