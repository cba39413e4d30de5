/*
 * Adds key-based selection to an adapter: implementers supply keyOf, the selection set and a
 * change callback. The default methods read the items through a cast to HeaderFooterAdapter2, so
 * only its subclasses can use them. Keys stay in the set across list changes until removed.
 */
package app.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import bundles.BundleHelper;

import collections.CollectionUtils;

import kotlin.Pair;

public interface Selectable {
    Object keyOf(Object item);

    LinkedHashSet getSelectionSet();

    void notifySelectionChanged();

    default boolean isSelected(Object item) {
        return getSelectionSet().contains(keyOf(item));
    }

    default void setSelected(Object item, boolean selected) {
        if (selected) {
            getSelectionSet().add(keyOf(item));
        } else {
            getSelectionSet().remove(keyOf(item));
        }
    }

    /**
     * Flips each item's key over a copy of the list; two items sharing a key flip it twice and end
     * unchanged. The refresh covers every row, headers and footers included, with a selected
     * payload.
     */
    default void toggleAll() {

        for (Object item : CollectionUtils.copyOf(((HeaderFooterAdapter2) this).items)) {
            Object key = keyOf(item);
            if (getSelectionSet().contains(key)) {
                getSelectionSet().remove(key);
            } else {
                getSelectionSet().add(key);
            }
        }
        int count = (((HeaderFooterAdapter2) this).getItemCount());
        Bundle payload = BundleHelper.of(new Pair("selected", null));
        ((RecyclerView.Adapter) this).notifyItemRangeChanged(0, count, payload);
        notifySelectionChanged();
    }

    default void selectAll() {

        for (Object item : CollectionUtils.copyOf(((HeaderFooterAdapter2) this).items)) {
            getSelectionSet().add(keyOf(item));
        }
        int count = (((HeaderFooterAdapter2) this).getItemCount());
        Bundle payload = BundleHelper.of(new Pair("selected", null));
        ((RecyclerView.Adapter) this).notifyItemRangeChanged(0, count, payload);
        notifySelectionChanged();
    }

    /**
     * Returns items in list order, not selection order, and skips selected keys that match no
     * current item.
     */
    default ArrayList getSelectedItems() {

        Iterable<Object> iterableCopied = CollectionUtils.copyOf(((HeaderFooterAdapter2) this).items);
        ArrayList result = new ArrayList();
        for (Object item : iterableCopied) {
            if (getSelectionSet().contains(keyOf(item))) {
                result.add(item);
            }
        }
        return result;
    }
}
