package app.chapterlist;

import android.content.Context;
import android.view.ViewGroup;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.adapter.LongClickListener;
import app.parse.BookFileOps;
import app.ui.binding.BookmarkItemBinding;
import binding.ViewHolder;

import io.legado.app.data.entities.BookHighlight;

import java.util.List;

/**
 * The list of a book's highlights, in the bookmark rows' layout (chapter, highlighted text, note). A tap goes to
 * the highlight's place; a long press on a row opens the highlight's note dialog in the listener fragment.
 */
public class HighlightAdapter extends HeaderFooterAdapter2 {
    public final HighlightListener listener;

    public HighlightAdapter(Context context, HighlightListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateItemBinding(ViewGroup parent) {
        return BookmarkItemBinding.inflate(inflater, parent);
    }

    @Override
    public void onBindItem(BindingViewHolder holder, ViewHolder vb, Object item, List payloads) {
        BookmarkItemBinding binding = (BookmarkItemBinding) vb;
        BookHighlight highlight = (BookHighlight) item;
        binding.chapterName.setText(highlight.getChapterName());
        binding.bookText.setText(highlight.getBookText());
        BookFileOps.setGoneIf(binding.content, highlight.getNote().length() == 0);
        binding.content.setText(highlight.getNote());
    }

    @Override
    public void onBindCommon(BindingViewHolder holder, ViewHolder vb) {
        BookmarkItemBinding binding = (BookmarkItemBinding) vb;
        binding.card.setOnClickListener(v -> {
            BookHighlight highlight = (BookHighlight) getItem(holder.getLayoutPosition());
            if (highlight != null) listener.onHighlightClick(highlight);
        });
        binding.card.setOnLongClickListener(new LongClickListener(4, this, holder));
    }
}
