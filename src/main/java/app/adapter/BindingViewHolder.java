/*
 * RecyclerView holder whose item view is the binding's root; it keeps the binding so later bind
 * calls can reach its views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewHolder;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolder binding;

    public BindingViewHolder(ViewHolder binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
