/*
 * Adapts position-based diff callbacks to an item-level ResponseFactory. Each position is shifted
 * down by offset, looked up in the old or new list, and the pair of items is handed to the
 * delegate. Rows where either item is missing, such as header or padding rows, count as the same
 * item with the same content and no payload.
 */
package app.adapter;

import app.collections.CollectionUtils;
import app.diff.ResponseFactory;

import java.util.List;

public final class DiffCallback extends ResponseFactory {

    public final List oldItems;
    public final int offset;
    public final int endPadding;
    public final int startPadding;
    public final List newItems;
    public final ResponseFactory delegate;

    public DiffCallback(
            List oldItems,
            int offset,
            int endPadding,
            int startPadding,
            List newItems,
            ResponseFactory delegate) {

        this.oldItems = oldItems;
        this.offset = offset;
        this.endPadding = endPadding;
        this.startPadding = startPadding;
        this.newItems = newItems;
        this.delegate = delegate;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // With offset 1, old position 3 reads old index 2; any position for which getOrNull yields
        // null is treated as a match.
        Object oldItem = CollectionUtils.getOrNull(oldItemPosition - offset, oldItems);
        if (oldItem == null) return true;
        // A null new list makes every row match.
        if (newItems != null) {
            Object newItem = CollectionUtils.getOrNull(newItemPosition - offset, newItems);
            return newItem == null || delegate.areItemsTheSame(oldItem, newItem);
        }
        return true;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = CollectionUtils.getOrNull(oldItemPosition - offset, oldItems);
        if (oldItem == null) return true;
        if (newItems != null) {
            Object newItem = CollectionUtils.getOrNull(newItemPosition - offset, newItems);
            return newItem == null || delegate.areContentsTheSame(oldItem, newItem);
        }
        return true;
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = CollectionUtils.getOrNull(oldItemPosition - offset, oldItems);
        // A row without both items reports no payload.
        if (oldItem == null) return null;
        if (newItems != null) {
            Object newItem = CollectionUtils.getOrNull(newItemPosition - offset, newItems);
            return newItem == null ? null : delegate.getChangePayload(oldItem, newItem);
        }
        return null;
    }

    @Override
    public final int getOldListSize() {
        // Example: offset 1, endPadding 2 and 5 old items give an old size of 8.
        return offset + endPadding + oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        // startPadding is the new list's size: 3, offset 1 and endPadding 2 give a new size of 6.
        return startPadding + offset + endPadding;
    }
}
