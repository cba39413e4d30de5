/*
 * Keeps a RecyclerView list of items framed by header and footer rows, where each header and
 * footer is built by a factory function stored in a SparseArray under its own view type. Item
 * indexes are offset by the header count everywhere, and any row after the items is a footer.
 * Subclasses supply the item view binding and the per-item binding hooks. Each mutator is
 * synchronized, notifies RecyclerView, then calls the onDataChanged hook. Bulk replacement either
 * resets the list at once or runs a diff in a launched coroutine job, and a generation counter is
 * raised and that job cancelled on each bulk change.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import binding.ViewHolder;

import kotlin.jvm.functions.Function2;

import collections.CollectionUtils;

import kotlin.Lazy;

import app.diff.ResponseFactory;

import kotlin.jvm.functions.Function1;

import jobs.CoroutineTask;

import kotlinx.coroutines.CoroutineScope;

import app.binding.BookClickListener;

import logging.AppLogger;

import app.provider.LazyServiceProvider;

import app.cover.ConnectionTask;

public abstract class HeaderFooterAdapter2 extends RecyclerView.Adapter {
    public static final Lazy EMPTY_SPARSE = kotlin.LazyKt.lazy(new LazyServiceProvider(14));
    public final Context context;
    /**
     * Raised by bumpGeneration on each bulk change; the new value is handed to each diff job
     * launched by updateItems.
     */
    public volatile int generation;
    /**
     * Header factories keyed by Integer.MIN_VALUE plus insertion index, so the keys sort in
     * insertion order and match the types from getItemViewType.
     */
    public final Lazy headers = kotlin.LazyKt.lazy(new LazyServiceProvider(15));
    public final LayoutInflater inflater;
    public final ArrayList items = new ArrayList();
    /**
     * Footer factories keyed by 2147482648 (Integer.MAX_VALUE - 999) plus insertion index.
     */
    public final Lazy footers = kotlin.LazyKt.lazy(new LazyServiceProvider(16));
    /**
     * Pending diff job from updateItems, or null; cancelled and replaced by each bulk change.
     */
    public CoroutineTask loadJob;
    /**
     * Item rows get click and long-click handlers only if these are non-null at bind time.
     */
    public Function2 itemClickListener = null;
    public Function2 itemLongClickListener = null;

    public HeaderFooterAdapter2(Context context) {
        // A null context fails here with NullPointerException before any field is set.
        context.getClass();
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        from.getClass();
        this.inflater = from;
    }

    public abstract void onBindItem(BindingViewHolder bindingViewHolder, ViewHolder v, Object obj, List collection);

    public abstract void onBindCommon(BindingViewHolder bindingViewHolder, ViewHolder binding);

    public abstract ViewHolder onCreateItemBinding(ViewGroup parent);


    public final int getHeaderCount() {
        return ((SparseArray) this.headers.getValue()).size();
    }

    /**
     * Converts an adapter position to a list index by subtracting the header count, e.g. position
     * 3 with two headers reads items[1].
     */
    public final Object getItem(int position) {
        return CollectionUtils.getOrNull(position - getHeaderCount(), this.items);
    }

    /**
     * Increments the generation, cancels any pending diff job and clears loadJob, then returns the
     * new generation for the caller to hand to its own job.
     */
    public final synchronized int bumpGeneration() {
        int gen;
        gen = ++this.generation;
        CoroutineTask job = this.loadJob;
        if (job != null) {
            CoroutineTask.cancel(job);
        }
        loadJob = null;
        return gen;
    }

    public void onDataChanged() {
    }

    /**
     * An index outside the list throws inside the try and is swallowed, so neither the
     * notification nor onDataChanged runs; removing a null element sends no notification.
     */
    public final synchronized void removeItem(int index) {
        try {
            if (items.remove(index) != null) {
                notifyItemRemoved(index + getHeaderCount());
            }
            onDataChanged();
        } catch (Throwable t) {
        }
    }

    /**
     * Out-of-range indexes change nothing, but onDataChanged still runs.
     */
    public final synchronized void setItem(int index, Object item) {
        try {
            int size = this.items.size();
            if (index >= 0 && index < size) {
                this.items.set(index, item);
                notifyItemChanged(index + getHeaderCount());
            }
            onDataChanged();
        } catch (Throwable t) {
        }
    }

    /**
     * Replaces the list at once: the generation is bumped first, which cancels any pending diff
     * job, and a null list leaves the adapter with no items.
     */
    public final synchronized void setItems(List<?> list) {
        try {
            bumpGeneration();
            if (!items.isEmpty()) {
                items.clear();
            }
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
            onDataChanged();
        } catch (Throwable t) {
        }
    }

    // bit 4 of the mask means z was not given and defaults to false
    public static void updateItemsWithDefaults(HeaderFooterAdapter2 adapter, List list, ResponseFactory areItemsTheSame, boolean z, int mask) {
        adapter.updateItems(list, areItemsTheSame, (mask & 4) != 0 ? false : z, null);
    }

    /**
     * Snapshots the current items and passes the snapshot, header and footer counts, new size, new
     * list and comparator to a DiffCallback, then launches ApplyDiffTask with it, the flag z and
     * the generation from bumpGeneration. A null newItems counts as size 0, and areItemsTheSame
     * must not be null.
     */
    public final synchronized void updateItems(List<?> newItems, ResponseFactory areItemsTheSame, boolean z, ConnectionTask connectionTask) {
        areItemsTheSame.getClass();
        try {
            int bumpGeneration = bumpGeneration();
            List oldItems = CollectionUtils.copyOf(this.items);
            int size = newItems != null ? newItems.size() : 0;
            int headerCount = getHeaderCount();
            int size2 = ((SparseArray) this.footers.getValue()).size();
            DiffCallback diffCallback = new DiffCallback(oldItems, headerCount, size2, size, newItems, areItemsTheSame);
            CoroutineTask job = this.loadJob;
            if (job != null) {
                CoroutineTask.cancel(job);
            }
            CoroutineScope scope = CoroutineTask.scope;
            this.loadJob = AppLogger.launch(null, null, null, null, null, new ApplyDiffTask(z, diffCallback, size, bumpGeneration, this, newItems, connectionTask, null), 31);
        } catch (Throwable t) {
        }
    }

    /**
     * Appends after every existing row: with 3 items, 1 header and 1 footer the new footer gets
     * key 2147482649 and adapter position 5.
     */
    public final synchronized void addFooter(Function1 binding) {
        try {
            int size = this.items.size() + getHeaderCount() + ((SparseArray) this.footers.getValue()).size();
            ((SparseArray) this.footers.getValue()).put(((SparseArray) this.footers.getValue()).size() + 2147482648, binding);
            this.notifyItemInserted(size);
        } catch (Throwable t) {
        }
    }

    /**
     * Inserts after the existing headers, shifting every item and footer down one row; e.g. a
     * third header gets key Integer.MIN_VALUE + 2 at position 2.
     */
    public final synchronized void addHeader(Function1 binding) {
        try {
            int size = ((SparseArray) this.headers.getValue()).size();
            ((SparseArray) this.headers.getValue()).put(((SparseArray) this.headers.getValue()).size() + Integer.MIN_VALUE, binding);
            this.notifyItemInserted(size);
        } catch (Throwable t) {
        }
    }

    /**
     * The new item lands after the last item and before any footers, at the old item count plus
     * the header count.
     */
    public final synchronized void addItem(Object item) {
        try {
            int size = this.items.size();
            if (items.add(item)) {
                notifyItemInserted(size + getHeaderCount());
            }
            onDataChanged();
        } catch (Throwable t) {
        }
    }

    /**
     * Leaves the generation and any pending diff job as they are, unlike setItems.
     */
    public final synchronized void clearItems() {
        try {
            this.items.clear();
            this.notifyDataSetChanged();
            onDataChanged();
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getClass();
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the AdapterSpanLookup; other layout managers are left as
        // they are.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.H0 = new AdapterSpanLookup(this, 1);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        bindingViewHolder.getClass();
        ViewHolder binding = bindingViewHolder.binding;
        payloads.getClass();
        // Header rows are fully built by their factory in onCreateViewHolder and get no binding
        // here.
        if (bindingViewHolder.getLayoutPosition() < getHeaderCount()) {
            return;
        }
        // Footer rows fail this test as well and are left unbound.
        if (bindingViewHolder.getLayoutPosition() < getHeaderCount() + items.size()) {
            binding.getClass();
            onBindCommon(bindingViewHolder, binding);
            // Listeners are set again on each bind because a recycled holder may now stand at a
            // different position.
            if (itemClickListener != null) {
                bindingViewHolder.itemView.setOnClickListener(new BookClickListener(4, this, bindingViewHolder));
            }
            if (itemLongClickListener != null) {
                View view = bindingViewHolder.itemView;
                view.getClass();
                view.setOnLongClickListener(new LongClickListener(0, this, bindingViewHolder));
            }
            // The item hook is skipped when the position yields no item, though the common hook
            // has already run.
            Object item = getItem(bindingViewHolder.getLayoutPosition());
            if (item != null) {
                onBindItem(bindingViewHolder, binding, item, payloads);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // Types below Integer.MIN_VALUE plus the header count are headers and types from
        // 2147482648 up are footers; anything else, including item type 0, gets a row from
        // onCreateItemBinding.
        if (viewType < getHeaderCount() + Integer.MIN_VALUE) {
            Function1 binding = (Function1) ((SparseArray) this.headers.getValue()).get(viewType);
            return new BindingViewHolder((ViewHolder) binding.invoke(parent));
        } else if (viewType >= 2147482648) {
            Function1 binding2 = (Function1) ((SparseArray) this.footers.getValue()).get(viewType);
            return new BindingViewHolder((ViewHolder) binding2.invoke(parent));
        } else {
            return new BindingViewHolder(onCreateItemBinding(parent));
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        bindingViewHolder.getClass();
        super.onViewAttachedToWindow(bindingViewHolder);
        if (bindingViewHolder.getLayoutPosition() < getHeaderCount()) {
            return;
        }
        bindingViewHolder.getLayoutPosition();
        items.size();
        getHeaderCount();
    }

    @Override
    public final int getItemCount() {
        // Headers, items and footers are counted in that order, matching the position ranges in
        // getItemViewType.
        return this.items.size() + getHeaderCount() + ((SparseArray) this.footers.getValue()).size();
    }

    // header view types start at Integer.MIN_VALUE, footer view types at 2147482648
    @Override
    public final int getItemViewType(int position) {
        // With 2 headers, 3 items and 1 footer, positions 0 and 1 give MIN_VALUE and MIN_VALUE +
        // 1, positions 2 to 4 give 0, and position 5 gives 5 + 2147482648 - 3 - 2 = 2147482648,
        // the first footer key.
        if (position < getHeaderCount()) {
            return Integer.MIN_VALUE + position;
        } else if (position >= getHeaderCount() + items.size()) {
            return position + 2147482648 - items.size() - getHeaderCount();
        } else {
            if (getItem(position) != null) {
                getHeaderCount();
            }
            return 0;
        }
    }

    /**
     * Because the payload overload is overridden, RecyclerView calls that one for binding; this
     * overload only checks the holder type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder g2Var, int i) {
        ((BindingViewHolder) g2Var).getClass();
    }

    /**
     * Overridable hook that by default swaps the two items rather than shifting the items between
     * them.
     */
    public void moveItem(int i, int i2) {
        swapItems(i, i2);
    }

    /**
     * Both arguments are item indexes and must lie inside the list; otherwise nothing moves,
     * though onDataChanged still runs.
     */
    public final synchronized void swapItems(int i, int i2) {
        try {
            int size = items.size();
            if (i >= 0 && i < size && i2 >= 0 && i2 < size) {
                int headerCount = i + getHeaderCount();
                int headerCount2 = i2 + getHeaderCount();
                Collections.swap(this.items, i, i2);
                notifyItemMoved(headerCount, headerCount2);
            }
            onDataChanged();
        } catch (Throwable th) {
        }
    }

    /**
     * Refreshes i2 + 1 rows starting at the first item position, passing payload to the bind;
     * nothing is refreshed on an empty list or when i2 lies outside it.
     */
    public final synchronized void refreshRange(int i, int i2, Object payload) {
        try {
            int size = items.size();
            if (size > 0 && i2 >= 0 && i2 < size) {
                notifyItemRangeChanged(getHeaderCount(), i2 + 1, payload);
            }
        } catch (Throwable th) {
        }
    }
}
