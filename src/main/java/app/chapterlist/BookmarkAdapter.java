/*
 * Binds Bookmark rows. onCreateItemBinding inflates a BookmarkItemBinding. onBindItem writes the
 * chapter name, book text and content, hiding either of the last two when it is empty.
 * onBindCommon hooks click and long click on the card to the shared ClickListener and
 * LongClickListener with codes 10 and 3.
 */
package app.chapterlist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.BindingViewHolder;
import app.click.ClickListener;
import app.adapter.HeaderFooterAdapter2;
import app.adapter.LongClickListener;
import binding.ViewHolder;
import app.parse.BookFileOps;
import app.ui.binding.BookmarkItemBinding;

import io.legado.app.data.entities.Bookmark;

import java.util.List;

/** Adapter of the bookmark list. */
public final class BookmarkAdapter extends HeaderFooterAdapter2 {

    public final ChapterListFragment listener;

    public BookmarkAdapter(Context context, ChapterListFragment listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateItemBinding(ViewGroup parent) {
        BookmarkItemBinding binding =
                BookmarkItemBinding.inflate(inflater, parent);
        return binding;
    }

    @Override
    public void onBindItem(BindingViewHolder holder, ViewHolder vb, Object item, List payloads) {
        BookmarkItemBinding binding = (BookmarkItemBinding) vb;
        Bookmark bookmark = (Bookmark) item;
        TextView content = binding.content;
        binding.chapterName.setText(bookmark.getChapterName());
        TextView text = binding.bookText;
        // Hidden only when the length is 0, so text made of spaces still shows. Visibility and
        // text are both set on each bind, so a recycled row never keeps a previous bookmark's
        // state.
        BookFileOps.setGoneIf(text, bookmark.getBookText().length() == 0);
        text.setText(bookmark.getBookText());
        BookFileOps.setGoneIf(content, bookmark.getContent().length() == 0);
        content.setText(bookmark.getContent());
    }

    @Override
    public void onBindCommon(BindingViewHolder holder, ViewHolder vb) {
        BookmarkItemBinding binding = (BookmarkItemBinding) vb;
        binding.card.setOnClickListener(new ClickListener(10, this, holder));
        binding.card.setOnLongClickListener(new LongClickListener(3, this, holder));
    }
}
