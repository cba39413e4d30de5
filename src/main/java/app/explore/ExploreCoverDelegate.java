/*
 * Adapter that shows explore search results as cover cards: it inflates each row's view binding,
 * binds a SearchBook into it and sets click and long-click listeners once per holder. Binding with
 * an empty payload list draws the whole card. A non-empty payload list only refreshes the
 * bookshelf badge, so that badge can change without the cover being loaded again.
 */
package app.explore;

import app.export.ActionTask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.moread.reader.R;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.binding.BookClickListener;
import app.palette.ThemeUtils;
import app.parse.FileUtils;
import app.context.AppContextHolder;
import errors.ErrorReporter;
import app.ui.binding.ItemExploreCoverBinding;

import io.legado.app.data.entities.SearchBook;
import io.legado.app.ui.widget.image.CircleImageView;
import io.legado.app.ui.widget.image.CoverImageView;

import java.util.List;

public final class ExploreCoverDelegate
        extends HeaderFooterAdapter2
{
    /**
     * Asked on every bind whether the book is already in the bookshelf.
     */
    public final ExploreHost host;
    public List items2;
    /**
     * Called on a long press of any cover; while it is null, the long press is still consumed but
     * does nothing.
     */
    public kotlin.jvm.functions.Function0 onItemClick;

    public ExploreCoverDelegate(Context context, ExploreHost exploreHost)
    {
        super(context);
        context.getClass();
        this.host = exploreHost;
    }

    @Override
    public final binding.ViewHolder onCreateItemBinding(ViewGroup viewGroup)
    {
        viewGroup.getClass();
        View inflate = this.inflater.inflate(R.layout.item_explore_cover, viewGroup, false);
        // i always holds the id being looked up, so when a lookup fails the error names the view
        // that was missing.
        int i = R.id.cover_card;
        MaterialCardView materialCardView = (MaterialCardView) e00.h_2.n(R.id.cover_card, inflate);
        if (materialCardView != null)
        {
            i = R.id.iv_cover;
            CoverImageView coverImageView = (CoverImageView) e00.h_2.n(R.id.iv_cover, inflate);
            if (coverImageView != null)
            {
                i = R.id.iv_in_bookshelf;
                CircleImageView circleImageView = (CircleImageView) e00.h_2.n(R.id.iv_in_bookshelf, inflate);
                if (circleImageView != null)
                {
                    i = R.id.tv_name;
                    TextView textView = (TextView) e00.h_2.n(R.id.tv_name, inflate);
                    if (textView != null)
                    {
                        return new ItemExploreCoverBinding((ConstraintLayout) inflate, materialCardView, coverImageView, circleImageView, textView);
                    }
                }
            }
        }
        // Reached when any of the four views is absent; the null return only happens if this call
        // returns.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onBindItem(BindingViewHolder bindingViewHolder, binding.ViewHolder viewBinding, Object object, List list)
    {
        ItemExploreCoverBinding binding = (ItemExploreCoverBinding) viewBinding;
        SearchBook book = (SearchBook) object;
        binding.getClass();
        View inShelf = binding.ivInBookshelf;
        // The card colour is reset on every bind, full or partial.
        binding.coverCard.setCardBackgroundColor(ThemeUtils.cardBackgroundColor(this.context));
        boolean empty = list.isEmpty();
        // 8 is View.GONE and 0 is View.VISIBLE; the badge stays hidden unless host reports the
        // book as in the bookshelf.
        int visibility = 8;
        ExploreHost host = this.host;
        if (empty)
        {
            binding.tvName.setText(book.getName());
            if (host.isInBookshelf(book)) visibility = 0;
            inShelf.setVisibility(visibility);
            CoverImageView cover = binding.ivCover;
            String coverUrl = book.getCoverUrl();
            String name = book.getName();String author = book.getAuthor();
            // The wifi-only preference is read on each full bind with a default of false, so a
            // change applies to the next card bound.
            CoverImageView.c(cover, coverUrl, name, author, FileUtils.getPrefBoolean(AppContextHolder.getContext(), "loadCoverOnlyWifi", false), book.getOrigin(), null, null, null, 224);
        }
        else
        {
            if (host.isInBookshelf(book)) visibility = 0;
            inShelf.setVisibility(visibility);
        }
    }

    @Override
    public final void onBindCommon(BindingViewHolder bindingViewHolder, binding.ViewHolder viewBinding)
    {
        ItemExploreCoverBinding binding = (ItemExploreCoverBinding) viewBinding;
        binding.getClass();
        View root = binding.root;
        // Listeners are set once per holder here rather than on each bind; BookClickListener gets
        // the holder, and the type-0 long-click listener runs onItemClick.
        root.setOnClickListener(new BookClickListener(2, this, bindingViewHolder));
        root.setOnLongClickListener(new ViewLongClickListener(this, 0));
    }
}
