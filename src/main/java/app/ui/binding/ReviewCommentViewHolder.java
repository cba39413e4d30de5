/*
 * Keeps the root and fifteen child views of one comment row, so whoever fills the row reaches each
 * view without a lookup. These cover the avatar, name, badges and time; the content card with its
 * text, media image and audio button; the reply lines; and the like area with its icon and count.
 * Every view comes in through the constructor and is stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import binding.ViewHolder;

/** Views of item_review_comment, one row of the paragraph comment sheet (ReviewCommentDelegate makes it). */
public final class ReviewCommentViewHolder implements ViewHolder {
    public final LinearLayout root;
    public final ImageView avatar;
    public final ImageView likeIcon;
    public final ImageView mediaImage;
    /**
     * FlexboxLayout wraps its children onto new lines once they overflow the row width, so any
     * number of badges fits.
     */
    public final FlexboxLayout badgesLayout;
    public final LinearLayout contentCard;
    public final LinearLayout footer;
    public final LinearLayout likeArea;
    public final LinearLayout contentContainer;
    public final TextView audioButton;
    public final TextView contentText;
    public final TextView likeCount;
    public final TextView name;
    public final TextView replyBottomText;
    public final TextView replyToText;
    public final TextView time;

    /**
     * The arguments are grouped by type, not by place in the row: the ImageViews, the
     * FlexboxLayout, the LinearLayouts, then the seven TextViews in alphabetical order. Within a
     * group of one type a swap compiles and puts content in the wrong view, so keep this order
     * when adding a view.
     */
    public ReviewCommentViewHolder(LinearLayout root, ImageView avatar, ImageView likeIcon, ImageView mediaImage, FlexboxLayout badgesLayout,
                                   LinearLayout contentCard, LinearLayout footer, LinearLayout likeArea, LinearLayout contentContainer,
                                   TextView audioButton, TextView contentText, TextView likeCount, TextView name, TextView replyBottomText,
                                   TextView replyToText, TextView time) {
        this.root = root;
        this.avatar = avatar;
        this.likeIcon = likeIcon;
        this.mediaImage = mediaImage;
        this.badgesLayout = badgesLayout;
        this.contentCard = contentCard;
        this.footer = footer;
        this.likeArea = likeArea;
        this.contentContainer = contentContainer;
        this.audioButton = audioButton;
        this.contentText = contentText;
        this.likeCount = likeCount;
        this.name = name;
        this.replyBottomText = replyBottomText;
        this.replyToText = replyToText;
        this.time = time;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
