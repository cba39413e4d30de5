/*
 * Base RecyclerView adapter that shows a run of header rows before the items held by a lazily
 * built list differ. Header view factories are stored in a SparseArray keyed by view type,
 * counting up from Integer.MIN_VALUE, so position p below the header count has view type MIN_VALUE
 * + p. Item rows use type 0 and read item index p minus the header count. Subclasses supply the
 * item binding, the bind steps and the diff callback, and setItems feeds new lists to the differ,
 * whose callbacks notify this adapter.
 */
package app.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewHolder;
import app.collections.CollectionUtils;
import kotlin.Lazy;
import app.diff.ListDiffer;
import app.diff.ResponseFactory;
import kotlin.jvm.functions.Function1;
import app.provider.LazyServiceProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Built on first use by AdapterLoaderFactory; getItems and getItemCount go through it, so the
     * first count query creates the differ.
     */
    public final Lazy differ;
    /**
     * Filled by LazyServiceProvider type 13 and used as a SparseArray of header view factories.
     */
    public final Lazy headerFactories;
    public final LayoutInflater inflater;
    /**
     * Set when the adapter is attached to a RecyclerView; setItems reads it to save layout state.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Layout state captured before a list submission, only when isSavingState returns true.
     */
    public Parcelable savedState;

    public abstract void bindItem(BindingViewHolder holder, ViewHolder binding, Object item, List payloads);

    public abstract void bindItemView(BindingViewHolder holder, ViewHolder binding);

    public abstract ResponseFactory createDiffCallback();

    public abstract ViewHolder createItemBinding(ViewGroup viewGroup);

    public HeaderFooterAdapter(Context context) {
        this.context = context;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        this.inflater = layoutInflaterFrom;
        this.headerFactories = kotlin.LazyKt.lazy(new LazyServiceProvider(13));
        this.differ = kotlin.LazyKt.lazy(new AdapterLoaderFactory(this, 0));
    }

    public final ListDiffer getDiffer() {
        return (ListDiffer) this.differ.getValue();
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return getItems().size() + getHeaderCount();
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Example: with 2 headers, position 1 has type MIN_VALUE + 1 and position 2 has type 0.
        return position < getHeaderCount() ? Integer.MIN_VALUE + position : 0;
    }

    public final int getHeaderCount() {
        return ((SparseArray) this.headerFactories.getValue()).size();
    }

    public final Object getItem(int position) {
        List listJ = getItems();
        // Position 3 with 2 headers reads item index 1; header positions give negative indexes.
        int headerCount = position - getHeaderCount();
        return CollectionUtils.getOrNull(headerCount, listJ);
    }

    public final List getItems() {
        List listJ = getDiffer().items;
        return listJ;
    }

    @Override // RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        this.layoutManager = layoutManager;
        // Only grid layouts get the span lookup, which gives every cell one span.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).H0 = new AdapterSpanLookup(this, 0);
        }
    }

    public void onDataUpdated() {
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types lie below MIN_VALUE + header count while item type 0 does not, so header
        // types fetch their stored factory, which receives the parent and returns the binding.
        return viewType < getHeaderCount() + Integer.MIN_VALUE ? new BindingViewHolder((ViewHolder) ((Function1) ((SparseArray) this.headerFactories.getValue()).get(viewType)).invoke(parent)) : new BindingViewHolder(createItemBinding(parent));
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        ViewHolder binding = bindingViewHolder.binding;
        // Header rows are set up by their factories and get no binding here.
        if (bindingViewHolder.getLayoutPosition() < getHeaderCount()) {
            return;
        }
        bindItemView(bindingViewHolder, binding);
        Object item = getItem(bindingViewHolder.getLayoutPosition());
        // bindItemView runs before this check, so a row whose item index is out of range still has
        // its view set up.
        if (item == null) {
            return;
        }
        bindItem(bindingViewHolder, binding, item, payloads);
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override // RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        super.onViewAttachedToWindow(bindingViewHolder);
        bindingViewHolder.getLayoutPosition();
        getHeaderCount();
    }

    public boolean isSavingState() {
        return false;
    }

    public final void setItems(List result) {
        try {
            // Layout state is captured before submitList, so savedState holds the position from
            // before the change.
            if (isSavingState()) {
                RecyclerView.LayoutManager manager = this.layoutManager;
                this.savedState = manager != null ? manager.onSaveInstanceState() : null;
            }
            // The list is copied, so later edits by the caller do not reach the differ; null is
            // passed through as null, and any failure in this method is swallowed.
            getDiffer().submitList(result != null ? new ArrayList(result) : null, null);
        } catch (Throwable unused) {
        }
    }

    public final void notifyItemsChanged(int fromIndex, int toIndex, Object payload) {
        try {
            int size = getItems().size();
            // Both indexes must lie inside the item list; for example, with 5 items, fromIndex 1
            // and toIndex 3 notify 3 rows starting at adapter position headerCount + 1.
            if (fromIndex >= 0 && fromIndex < size && toIndex >= 0 && toIndex < size) {
                notifyItemRangeChanged(getHeaderCount() + fromIndex, (toIndex - fromIndex) + 1, payload);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Synchronized so two concurrent calls cannot read the same size and overwrite each other's
     * factory.
     */
    public final synchronized void addHeader(Function1 factory) {
        try {
            // The old size is both the new header's position and its view type offset; for
            // example, a third header gets type MIN_VALUE + 2 and is inserted at position 2.
            int size = ((SparseArray) this.headerFactories.getValue()).size();
            SparseArray value = (SparseArray) this.headerFactories.getValue();
            // Header view types count up from Integer.MIN_VALUE.
            value.put(((SparseArray) this.headerFactories.getValue()).size() + Integer.MIN_VALUE, factory);
            notifyItemInserted(size);
        } catch (Throwable unused) {
        }
    }
}
