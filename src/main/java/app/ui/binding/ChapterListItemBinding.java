/*
 * Inflates the chapter list item layout and gathers its child views into one holder whose public
 * fields expose them. inflate looks up each required view in a fixed order and stops at the first
 * one it cannot find. If all are found it builds the binding; otherwise it reports the missing
 * view's resource name and returns null. The inflated root is stored twice, as rootView and as
 * itemLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

import app.media.ErrorReporter;
import views.ViewFinder;

public final class ChapterListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivVolumeArrow;
    public final ImageView ivChecked;
    public final ImageView ivLocked;
    /**
     * When built by inflate this is the same ConstraintLayout object as rootView, because inflate
     * passes the cast root for both arguments.
     */
    public final ConstraintLayout itemLayout;

    public final TextView tvChapterName;

    public final TextView tvTag;


    public final TextView tvWordCount;

    /**
     * The tvItem argument is stored as itemLayout. The three ImageView arguments share a type, so
     * swapping ivChecked, ivLocked or ivVolumeArrow still compiles but binds the wrong icon.
     */
    public ChapterListItemBinding(ConstraintLayout rootView, ImageView ivChecked,
            ImageView ivLocked,
            ImageView ivVolumeArrow, ConstraintLayout tvItem, TextView tvChapterName,
            TextView tvTag,
            TextView tvWordCount) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivLocked = ivLocked;
        this.ivVolumeArrow = ivVolumeArrow;
        this.itemLayout = tvItem;

        this.tvChapterName = tvChapterName;
        this.tvTag = tvTag;


        this.tvWordCount = tvWordCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent so the row takes the parent's layout params, but does not attach it;
     * the caller adds the returned root.
     */
    public static ChapterListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
        // Set to each ID just before that ID's lookup, so on failure it names the first missing
        // view. For example, if iv_locked is absent, id stays R.id.iv_locked and the report names
        // it.
        int id;
        {
            id = R.id.barrier;
            // The barrier must be present, but it is only checked and is not stored in the
            // binding.
            Barrier barrier = ViewFinder.find(R.id.barrier, root);
            if (barrier != null) {
                id = R.id.iv_checked;
                ImageView ivChecked = ViewFinder.find(R.id.iv_checked, root);
                if (ivChecked != null) {
                    id = R.id.iv_locked;
                    ImageView ivLocked = ViewFinder.find(R.id.iv_locked, root);
                    if (ivLocked != null) {
                        id = R.id.iv_volume_arrow;
                        ImageView ivVolumeArrow = ViewFinder.find(R.id.iv_volume_arrow, root);
                        if (ivVolumeArrow != null) {

                            // The item layout is the inflated root itself, cast to
                            // ConstraintLayout; a root of any other type would throw
                            // ClassCastException here.
                            ConstraintLayout tvItem = (ConstraintLayout) root;
                            id = R.id.tv_chapter_name;

                            TextView tvChapterName = ViewFinder.find(R.id.tv_chapter_name, root);
                            if (tvChapterName != null) {
                                id = R.id.tv_tag;
                                TextView tvTag = ViewFinder.find(R.id.tv_tag, root);
                                if (tvTag != null) {
                                    id = R.id.tv_word_count;
                                    TextView tvWordCount = ViewFinder.find(R.id.tv_word_count, root);
                                    if (tvWordCount != null) {
                                        return new ChapterListItemBinding((ConstraintLayout) root, ivChecked, ivLocked, ivVolumeArrow, tvItem, tvChapterName, tvTag, tvWordCount);
                                    }

                                }
                            }

                        }

                    }
                }
            }
        }
        // Reached only after a lookup came back null. getResourceName turns the numeric id into
        // its full resource name for the message, and callers must handle the null result.
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
