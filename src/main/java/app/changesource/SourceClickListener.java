package app.changesource;

import android.view.View;

import app.adapter.BindingViewHolder;
import app.parse.BookFileOps;
import app.ui.binding.ChangeSourceItemBinding;

import io.legado.app.data.entities.SearchBook;

/**
 * Click on a change-source row's praise (which 0) or dislike (which 1) icon. While both icons show,
 * the click rates the source (score 1 or -1) and hides the other icon; a second click takes the
 * rating back (score 0) and shows both again.
 */
public final class SourceClickListener implements View.OnClickListener {
    private final ChangeSourceItemBinding binding;
    private final ChangeSourceAdapter adapter;
    private final BindingViewHolder holder;
    private final int which;

    public SourceClickListener(ChangeSourceItemBinding binding, ChangeSourceAdapter adapter, BindingViewHolder holder,
            int which) {
        this.binding = binding;
        this.adapter = adapter;
        this.holder = holder;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        SearchBook book = (SearchBook) adapter.getItem(holder.getLayoutPosition());
        if (book == null) {
            return;
        }
        boolean praise = which == 0;
        View other = praise ? binding.bad : binding.good;
        if (other.getVisibility() == View.VISIBLE) {
            BookFileOps.gone(other);
            ChangeSourceAdapter.setPraiseTint(binding.good, praise);
            ChangeSourceAdapter.setDislikeTint(binding.bad, !praise);
            adapter.callback.setBookScore(book, praise ? 1 : -1);
        } else {
            BookFileOps.show(other);
            ChangeSourceAdapter.setPraiseTint(binding.good, false);
            ChangeSourceAdapter.setDislikeTint(binding.bad, false);
            adapter.callback.setBookScore(book, 0);
        }
    }
}
