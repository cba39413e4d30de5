/*
 * Shows one row per SearchBook found while changing a book's source. createItemBinding inflates
 * item_change_source and looks up its eight views. bindItem fills them either fully or, when
 * payload Bundles arrive, only for the keys they name. bindItemView attaches the click handlers.
 * The ChangeSourceCallback supplies the current book URL, which decides the checkmark, and each
 * book's score, which decides the good and bad icons and their tints; AppConfig.isShowExtraInfo
 * decides whether word count and response time show.
 */
package app.changesource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.BindingViewHolder;
import app.click.ClickListener;
import app.adapter.HeaderFooterAdapter;
import app.adapter.LongClickListener;
import app.context.AppContextHolder;
import errors.ErrorReporter;
import app.binding.ExploreEventHelper;
import app.config.AppConfig;
import app.diff.ResponseFactory;
import binding.ViewHolder;
import app.parse.BookFileOps;
import app.ui.binding.ChangeSourceItemBinding;
import views.ViewFinder;

import com.moread.reader.R;

import io.legado.app.data.entities.SearchBook;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Adapter listing the candidate sources when changing a book's source. */
public final class ChangeSourceAdapter extends HeaderFooterAdapter {

    /**
     * Host of the list: answers which book URL is current and what each book's score is, and
     * receives removals.
     */
    public final ChangeSourceCallback callback;
    public final ExploreEventHelper viewPool;

    public ChangeSourceAdapter(Context context, ChangeSourceCallback callback) {
        super(context);
        this.callback = callback;
        // One ExploreEventHelper is built per adapter, and createDiffCallback returns this same
        // instance on each call.
        viewPool = new ExploreEventHelper(10);
    }

    @Override
    public ResponseFactory createDiffCallback() {
        return viewPool;
    }

    @Override
    public ViewHolder createItemBinding(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_change_source, parent, false);
        // id always holds the view being looked up, so when a lookup returns null the failure
        // below names that first missing view. The checks run in the order iv_bad, iv_checked,
        // iv_good, tv_author, tv_current_chapter_word_count, tv_last, tv_origin, tv_respond_time.
        int id = R.id.iv_bad;
        AppCompatImageView ivBad = (AppCompatImageView) ViewFinder.find(R.id.iv_bad, view);
        if (ivBad != null) {
            id = R.id.iv_checked;
            AppCompatImageView ivChecked = (AppCompatImageView) ViewFinder.find(R.id.iv_checked, view);
            if (ivChecked != null) {
                id = R.id.iv_good;
                AppCompatImageView ivGood = (AppCompatImageView) ViewFinder.find(R.id.iv_good, view);
                if (ivGood != null) {
                    id = R.id.tv_author;
                    TextView tvAuthor = (TextView) ViewFinder.find(R.id.tv_author, view);
                    if (tvAuthor != null) {
                        id = R.id.tv_current_chapter_word_count;
                        TextView tvWordCount = (TextView) ViewFinder.find(R.id.tv_current_chapter_word_count, view);
                        if (tvWordCount != null) {
                            id = R.id.tv_last;
                            TextView tvLast = (TextView) ViewFinder.find(R.id.tv_last, view);
                            if (tvLast != null) {
                                id = R.id.tv_origin;
                                TextView tvOrigin = (TextView) ViewFinder.find(R.id.tv_origin, view);
                                if (tvOrigin != null) {
                                    id = R.id.tv_respond_time;
                                    TextView tvRespondTime = (TextView) ViewFinder.find(R.id.tv_respond_time, view);
                                    if (tvRespondTime != null) {
                                        return new ChangeSourceItemBinding((ConstraintLayout) view, ivBad, ivChecked,
                                                ivGood, tvAuthor, tvWordCount, tvLast, tvOrigin, tvRespondTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one lookup returned null; getResourceName turns the stored id into its
        // full resource name for the report.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public void bindItem(BindingViewHolder holder, ViewHolder vb, Object item, List payloads) {
        ChangeSourceItemBinding binding = (ChangeSourceItemBinding) vb;
        SearchBook book = (SearchBook) item;
        AppCompatImageView good = binding.good;
        AppCompatImageView bad = binding.bad;
        AppCompatImageView checked = binding.checked;
        TextView last = binding.last;
        TextView origin = binding.origin;
        TextView respondTime = binding.respondTime;
        TextView wordCount = binding.wordCount;
        // No payloads means a full bind: every text and the checkmark are set from the book.
        if (payloads.isEmpty()) {
            origin.setText(book.getOriginName());
            binding.author.setText(book.getAuthor());
            last.setText(book.getDisplayLastChapterTitle());
            wordCount.setText(book.getChapterWordCountText());
            // The response time is formatted into the respondTime string resource.
            respondTime.setText(context.getString(R.string.respondTime, book.getRespondTime()));
            // Intrinsics.areEqual is null-safe, so the checkmark shows only for the row whose book
            // URL equals the callback's current URL, or when both are null.
            boolean equal = Intrinsics.areEqual(callback.getCurrentBookUrl(), book.getBookUrl());
            if (equal) {
                BookFileOps.show(checked);
            } else {
                BookFileOps.hide(checked);
            }
        } else {
            // Partial bind: each payload is read as a Bundle and only its keys matter, so several
            // payloads can together refresh several fields. For example, a Bundle holding just
            // name resets only the origin text and leaves the checkmark as it was.
            int i = 0;
            int n = payloads.size();
            while (i < n) {
                Set<String> s = ((Bundle) payloads.get(i)).keySet();
                Iterator<String> it = s.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    // Keys are switched on their hashCode and then confirmed with equals, so a
                    // different key with a colliding hash changes nothing. A null key maps to -1,
                    // which matches no case, and any key other than latest, name and upCurSource
                    // is ignored.
                    int navigable = (key != null ? key.hashCode() : -1);
                    switch (navigable) {
                        case -1109880953:
                            if (key.equals("latest")) {
                                last.setText(book.getDisplayLastChapterTitle());
                            }
                            break;
                        case 3373707:
                            if (key.equals("name")) {
                                origin.setText(book.getOriginName());
                            }
                            break;
                        case 1458927136:
                            // upCurSource re-runs the current-URL test, so when the current source
                            // changes, the old and new rows can swap checkmarks without a full
                            // bind.
                            if (key.equals("upCurSource")) {
                                boolean equal0 =
                                        Intrinsics.areEqual(
                                                callback.getCurrentBookUrl(), book.getBookUrl());
                                if (equal0) {
                                    BookFileOps.show(checked);
                                } else {
                                    BookFileOps.hide(checked);
                                }
                            }
                            break;
                    }
                }

                i = i + 1;
            }
        }

        // Runs after both bind paths, so score state is redrawn on every bind. Above 0, bad is
        // gone and good is shown with praise_active. Below 0 is the reverse, with dislike_active.
        // At 0, both show with inactive colors; a score of -2, for example, leaves only the bad
        // icon.
        int bookScore = callback.getBookScore(book);
        if (bookScore > 0) {
            BookFileOps.gone(bad);
            BookFileOps.show(good);
            setPraiseTint(good, true);
            setDislikeTint(bad, false);
        } else if (bookScore < 0) {
            BookFileOps.gone(good);
            BookFileOps.show(bad);
            setPraiseTint(good, false);
            setDislikeTint(bad, true);
        } else {
            BookFileOps.show(good);
            BookFileOps.show(bad);
            setPraiseTint(good, false);
            setDislikeTint(bad, false);
        }

        // The word count shows only if extra info is enabled and the text is non-null and not
        // blank; a count of only spaces, for example, is gone.
        boolean wordCount0 = AppConfig.isShowExtraInfo();
        String wordCount1 = book.getChapterWordCountText();
        boolean respondTime0 = false;
        if (wordCount0 && (wordCount1 != null) && !StringsKt.isBlank(wordCount1)) {
            respondTime0 = true;
        }
        if (respondTime0) {
            BookFileOps.show(wordCount);
        } else {
            BookFileOps.gone(wordCount);
        }

        respondTime0 = AppConfig.isShowExtraInfo();
        // The response time shows when extra info is enabled and the time is at least 0, so a
        // negative time such as -1 hides it.
        if (respondTime0 && book.getRespondTime() >= 0) {
            BookFileOps.show(respondTime);
        } else {
            BookFileOps.gone(respondTime);
        }
    }

    /**
     * Tints the drawable currently in the view with dislike_active or dislike_inactive, reading
     * the color through AppContextHolder's context rather than the adapter's.
     */
    public static void setDislikeTint(ImageView view, boolean dislike) {
        Drawable tint = view.getDrawable();
        tint.setTint(
                AppContextHolder.getContext()
                        .getColor(dislike ? R.color.dislike_active : R.color.dislike_inactive));
    }

    /**
     * Tints the drawable currently in the view with praise_active or praise_inactive, reading the
     * color through AppContextHolder's context.
     */
    public static void setPraiseTint(ImageView view, boolean praise) {
        Drawable tint = view.getDrawable();
        tint.setTint(
                AppContextHolder.getContext()
                        .getColor(praise ? R.color.praise_active : R.color.praise_inactive));
    }

    /**
     * The good and bad icons share SourceClickListener, told apart by modes 0 and 1. The row's
     * click and long click use the shared ClickListener and LongClickListener with codes 9 and 2.
     */
    @Override
    public void bindItemView(BindingViewHolder holder, ViewHolder vb) {
        ChangeSourceItemBinding binding = (ChangeSourceItemBinding) vb;

        binding.good.setOnClickListener(new SourceClickListener(binding, this, holder, 0));
        binding.bad.setOnClickListener(new SourceClickListener(binding, this, holder, 1));
        holder.itemView.setOnClickListener(new ClickListener(9, this, holder));
        holder.itemView.setOnLongClickListener(new LongClickListener(2, this, holder));
    }
}
