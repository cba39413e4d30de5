/*
 * Builds and fills the rows of a comment list shown in a bottom sheet, turning each CommentFields
 * item into an avatar, name, reply-to line, text, media image, audio button, like area and badge
 * chips. onCreateItemBinding inflates the row layout and gathers its child views into a
 * ReviewCommentViewHolder once per row. onBindCommon attaches the click listeners for each holder.
 * onBindItem fills the views for each item, either in full or, when the "review_audio_state"
 * payload arrives, by refreshing only the audio button. Audio state is read from the shared
 * BottomSheetFragment when a row is bound, so a row's audio label changes only when that row is
 * rebound.
 */
package app.reader

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.BindingViewHolder
import app.adapter.HeaderFooterAdapter2
import app.parse.AppUtils
import app.parse.BookFileOps
import app.parse.FileUtils
import app.ui.binding.ReviewCommentViewHolder
import app.util.ViewFinder
import app.widget.ChipLayoutParams
import com.google.android.flexbox.FlexboxLayout
import com.moread.reader.R

/**
 * List adapter that keeps the sheet as `state`; updateAudioButton reads playback fields from it,
 * and every click listener built in onBindCommon receives it.
 */
class ReviewCommentDelegate(val state: BottomSheetFragment, context: Context) :
    HeaderFooterAdapter2(context) {

    /** The sheet, as the reply dialog reads it. */
    @JvmField
    val fragment: BottomSheetFragment = state

    /**
     * Looks up every required child view one by one; the first lookup that returns null leaves the
     * run block early, and the method then fails instead of building a holder with missing views.
     */
    override fun onCreateItemBinding(parent: ViewGroup): ReviewCommentViewHolder {
        val view = inflater.inflate(R.layout.item_review_comment, parent, false)
        // Always holds the ID of the lookup in progress, so after an early exit it names the view
        // that was not found.
        var missingId = R.id.iv_avatar
        run {
            val avatar = ViewFinder.findChildView(R.id.iv_avatar, view) as ImageView? ?: return@run
            missingId = R.id.iv_like
            val likeIcon = ViewFinder.findChildView(R.id.iv_like, view) as ImageView? ?: return@run
            missingId = R.id.iv_media
            val mediaImage = ViewFinder.findChildView(R.id.iv_media, view) as ImageView? ?: return@run
            missingId = R.id.ll_badges
            val badgesLayout = ViewFinder.findChildView(R.id.ll_badges, view) as FlexboxLayout? ?: return@run
            missingId = R.id.ll_content_card
            val contentCard = ViewFinder.findChildView(R.id.ll_content_card, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_footer
            val footer = ViewFinder.findChildView(R.id.ll_footer, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_like_area
            val likeArea = ViewFinder.findChildView(R.id.ll_like_area, view) as LinearLayout? ?: return@run
            // The layout's root must be a LinearLayout, otherwise this cast throws before the
            // holder is built.
            val root = view as LinearLayout
            missingId = R.id.tv_audio
            val audioButton = ViewFinder.findChildView(R.id.tv_audio, view) as TextView? ?: return@run
            missingId = R.id.tv_content
            val contentText = ViewFinder.findChildView(R.id.tv_content, view) as TextView? ?: return@run
            missingId = R.id.tv_like_count
            val likeCount = ViewFinder.findChildView(R.id.tv_like_count, view) as TextView? ?: return@run
            missingId = R.id.tv_name
            val name = ViewFinder.findChildView(R.id.tv_name, view) as TextView? ?: return@run
            missingId = R.id.tv_reply_bottom
            val replyBottomText = ViewFinder.findChildView(R.id.tv_reply_bottom, view) as TextView? ?: return@run
            missingId = R.id.tv_reply_to
            val replyToText = ViewFinder.findChildView(R.id.tv_reply_to, view) as TextView? ?: return@run
            missingId = R.id.tv_time
            val time = ViewFinder.findChildView(R.id.tv_time, view) as TextView? ?: return@run
            // The root layout is passed in two slots, once as the holder's root and again as a
            // later argument, so both fields refer to the same view.
            return ReviewCommentViewHolder(
                root,
                avatar,
                likeIcon,
                mediaImage,
                badgesLayout,
                contentCard,
                footer,
                likeArea,
                root,
                audioButton,
                contentText,
                likeCount,
                name,
                replyBottomText,
                replyToText,
                time
            )
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // stored ID into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Binds one CommentFields item into a recycled holder; because rows are reused, each branch
     * sets every property it relies on rather than assuming the defaults from the layout.
     */
    override fun onBindItem(
        holder: BindingViewHolder,
        bindingHolder: binding.ViewHolder,
        item: Any,
        payloads: MutableList<Any?>
    ) {
        val binding = bindingHolder as ReviewCommentViewHolder
        val comment = item as CommentFields
        // A partial bind returns as soon as it finds the audio payload; if payloads exist but none
        // of them is "review_audio_state", the code falls through to a full bind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // Partial update: only the audio button state changed
                if (payload == "review_audio_state") {
                    updateAudioButton(binding, comment)
                    return
                }
            }
        }

        // The content text's margin params are changed in both branches below and reassigned to
        // the view, so the top margin never carries over from an earlier bind.
        val llMargin =
            binding.contentText.layoutParams as ViewGroup.MarginLayoutParams
        val DP_8 = FileUtils.dpToPx(8.0f).toInt()
        val defaultAvatarSize = FileUtils.dpToPx(36.0f).toInt()

        val context = context
        // Row that only shows the "more replies" link
        if (comment.itemType == 1) {
            binding.contentContainer.setAlpha(1.0f)
            binding.contentContainer.setPaddingRelative(
                DP_8,
                FileUtils.dpToPx(2.0f).toInt(), DP_8, FileUtils.dpToPx(2.0f).toInt()
            )
            val layoutParams = binding.avatar.layoutParams
            if (layoutParams != null) {
                layoutParams.height = defaultAvatarSize
                layoutParams.width = layoutParams.height
                binding.avatar.setLayoutParams(layoutParams)
                // Visibility 4 keeps the avatar's space in the layout while hiding it, so the link
                // text lines up with the text of normal comments.
                binding.avatar.setVisibility(4)

                BookFileOps.hide(binding.likeArea)
                BookFileOps.hide(binding.name)
                BookFileOps.hide(binding.badgesLayout)
                BookFileOps.hide(binding.time)
                BookFileOps.hide(binding.mediaImage)
                BookFileOps.hide(binding.audioButton)
                BookFileOps.hide(binding.replyBottomText)
                BookFileOps.hide(binding.replyToText)
                BookFileOps.hide(binding.footer)
                BookFileOps.show(binding.contentText)
                val contentText = context.getString(
                    R.string.review_more_replies,
                    comment.moreRepliesCount
                )
                binding.contentText.setText(contentText)
                binding.contentText.setTextSize(14.0f)
                binding.contentText.setTextColor(context.getColor(R.color.accent))
                binding.contentText.setPadding(0, 0, 0, 0)
                llMargin.topMargin = 0
                binding.contentText.setLayoutParams(llMargin)
                binding.contentCard.setBackground(null)
            } else {
                // Missing avatar layout params stop the bind with an exception instead of leaving
                // the row half built.
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
            return
        }

        // A comment whose sendStatus is exactly "sending" is drawn at 60% opacity; any other
        // status, null included, is drawn fully opaque.
        binding.contentContainer.setAlpha(
            if (comment.sendStatus == "sending") 0.6f else 1.0f
        )
        // Replies are indented by the top-level avatar width plus the gap, 36dp + 8dp = 44dp, so
        // the reply sits under its parent's text instead of under its avatar.
        binding.contentContainer.setPaddingRelative(
            if (comment.isReply) defaultAvatarSize + DP_8 else DP_8,
            DP_8, DP_8, DP_8
        )
        binding.contentCard.setBackground(null)
        // The more-replies branch hides the footer, so it has to be shown again whenever a
        // recycled row becomes a normal comment.
        BookFileOps.show(binding.footer)
        // Reply avatars are 28dp and top-level avatars are 36dp, and the size is set on every bind
        // because the more-replies branch always resets it to 36dp.
        val avatarSize =
            (if (comment.isReply) FileUtils.dpToPx(28.0f) else FileUtils.dpToPx(36.0f))
                .toInt()
        val layoutParams = binding.avatar.layoutParams
        if (layoutParams != null) {
            layoutParams.height = avatarSize
            layoutParams.width = layoutParams.height
            binding.avatar.setLayoutParams(layoutParams)
            // With a usable avatar URL the image is cropped to fill the view; without one, a
            // placeholder drawable is loaded and centered inside it.
            if (!comment.avatarUrl.isNullOrBlank()) {
                BookFileOps.show(binding.avatar)
                binding.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP)
                binding.avatar.setBackground(context.getDrawable(R.drawable.bg_review_avatar_placeholder))
                ViewFinder.loadImage(
                    context,
                    comment.avatarUrl
                ).z(
                    qa.m.c,
                    qa.i_2()
                )
                    .n(R.drawable.ic_review_avatar_placeholder)
                    .h(R.drawable.ic_review_avatar_placeholder)
                    .H(binding.avatar)
            } else {
                binding.avatar.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                BookFileOps.show(binding.avatar)
                val requestManager =
                    com.bumptech.glide.a_2.b(context)
                        .c(context)
                val requestBuilder = requestManager.c(Drawable::class.java)
                val placeholderRequest =
                    requestBuilder.D(requestBuilder.J(R.drawable.ic_review_avatar_placeholder))
                placeholderRequest.H(binding.avatar)
                binding.avatar.setBackground(context.getDrawable(R.drawable.bg_review_avatar_placeholder))
            }

            val textColor: Int = FileUtils.resolveColor(
                context,
                R.color.primaryText
            )
            val grayColor: Int = context.getColor(R.color.secondaryText)
            val contentTextColor: Int =
                context.getColor(R.color.reviewContentText)
            // Visibility 8 removes the name from the layout when it is null or blank, and 0 shows
            // it.
            binding.name.text = comment.authorName ?: ""
            binding.name.visibility =
                if (comment.authorName.isNullOrBlank()) 8 else 0
            binding.name.setTextColor(textColor)
            // The reply-to line appears only on replies whose replyToName is not blank; in every
            // other case it is hidden and its text is cleared.
            val replyTo =
                if (comment.isReply && !comment.replyToName.isNullOrBlank()) comment.replyToName else null
            binding.replyToText.visibility =
                if (replyTo != null) 0 else 8
            binding.replyToText.text = replyTo?.let {
                context.getString(
                    R.string.nostr_comment_reply_to,
                    it
                )
            } ?: ""
            binding.contentText.text = comment.content ?: ""
            // The reply button needs a sent comment (null sendStatus), a non-blank eventId and a
            // depth below 5; for example, depth 4 shows it and depth 5 hides it.
            val showReplyBottom =
                comment.sendStatus == null && !comment.eventId.isNullOrBlank() && comment.depth < 5
            binding.replyBottomText.visibility =
                if (showReplyBottom) 0 else 8
            // This is checked after the text is set, so a comment with null or blank content takes
            // up no space.
            binding.contentText.visibility =
                if (binding.contentText.text.isNullOrBlank()) 8 else 0
            // Reply text is smaller (14 versus 16) and has no top margin, whereas top-level text
            // gets a 4dp top margin.
            binding.contentText.textSize =
                if (comment.isReply) 14.0f else 16.0f
            binding.contentText.setTextColor(contentTextColor)
            binding.contentText.setPadding(0, 0, 0, 0)
            llMargin.topMargin =
                if (comment.isReply) 0 else FileUtils.dpToPx(4.0f).toInt()
            binding.contentText.setLayoutParams(llMargin)
            // The media image is shown only for a non-blank mediaUrl, and it is hidden again on
            // recycled rows that have no media.
            if (comment.mediaUrl.isNullOrBlank()) {
                BookFileOps.hide(binding.mediaImage)
            } else {
                BookFileOps.show(binding.mediaImage)
                ViewFinder.loadImage(
                    context,
                    comment.mediaUrl
                ).H(binding.mediaImage)
            }

            // The full bind and the payload-only bind both share this call, so the audio button
            // looks the same whichever path refreshed it.
            updateAudioButton(binding, comment)
            binding.time.text = comment.timeText ?: ""
            binding.time.visibility =
                if (comment.timeText.isNullOrBlank()) 8 else 0
            // Likes are only offered on comments that have been sent; while a sendStatus is set,
            // the icon, count and whole like area are hidden.
            if (comment.sendStatus == null) {
                BookFileOps.show(binding.likeArea)
                BookFileOps.show(binding.likeIcon)
                binding.likeIcon.setColorFilter(
                    if (comment.isLiked) context.getColor(R.color.accent) else grayColor
                )
                val likeCount = comment.likeCount
                // A null or zero count hides the number, so a comment with 0 likes shows only the
                // icon, while 3 likes shows "3".
                if (likeCount != null && likeCount > 0) {
                    binding.likeCount.text = likeCount.toString()
                    BookFileOps.show(binding.likeCount)
                } else {
                    BookFileOps.hide(binding.likeCount)
                }
            } else {
                BookFileOps.hide(binding.likeIcon)
                BookFileOps.hide(binding.likeCount)
                BookFileOps.hide(binding.likeArea)
            }

            // Badge chips appear on top-level comments and on any comment that has a sendStatus;
            // sent replies never show them.
            if (!comment.isReply || comment.sendStatus != null) {
                val badgesLayout = binding.badgesLayout
                // The chips are built again on every bind, so the old ones have to be removed
                // first or a recycled row would pile up chips from earlier items.
                badgesLayout.removeAllViews()
                // The layout is hidden only when there are no badges and no status to show; a
                // pending comment with no badges still gets its status chip.
                if (comment.badges.isEmpty() && comment.sendStatus == null) {
                    BookFileOps.hide(badgesLayout)
                } else {
                    BookFileOps.show(badgesLayout)
                    val it: Iterator<*> =
                        comment.badges.iterator()
                    while (it.hasNext()) {
                        // Each badge must be a String, otherwise this cast throws during the bind.
                        val badge = it.next() as String
                        // A badge that AppUtils recognises as an image URL or path becomes a 20dp
                        // image chip; any other badge becomes a small text chip, with a 6dp gap
                        // after each chip.
                        if (AppUtils.isImageUrl(badge) || AppUtils.isImagePath(badge)) {
                            val imageView = ImageView(context)
                            val layoutParams2 =
                                ChipLayoutParams(
                                    FileUtils.dpToPx(20.0f).toInt()
                                )
                            layoutParams2.setMargins(
                                0, 0, FileUtils.dpToPx(6.0f).toInt(),
                                0
                            )
                            imageView.setLayoutParams(layoutParams2)
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                            imageView.setAdjustViewBounds(true)
                            ViewFinder.loadImage(
                                context,
                                badge
                            ).H(imageView)
                            badgesLayout.addView(imageView)
                        } else {
                            val textView = TextView(context)
                            val layoutParams3 =
                                ChipLayoutParams(-2)
                            layoutParams3.setMargins(
                                0, 0, FileUtils.dpToPx(6.0f).toInt(),
                                0
                            )
                            textView.setLayoutParams(layoutParams3)
                            textView.setPadding(
                                FileUtils.dpToPx(6.0f).toInt(),
                                FileUtils.dpToPx(2.0f).toInt(),
                                FileUtils.dpToPx(6.0f).toInt(),
                                FileUtils.dpToPx(2.0f).toInt()
                            )
                            textView.setTextColor(
                                textView.context.getColor(R.color.secondaryText)
                            )
                            textView.setTextSize(11.0f)
                            textView.setText(badge)
                            textView.setBackgroundResource(R.drawable.bg_review_badge_chip)
                            badgesLayout.addView(textView)
                        }
                    }
                    // The status chip always goes after the badges; "sending" uses the secondary
                    // color and the sending label, and any other non-null status uses the accent
                    // color and the draft-unsent label.
                    if (comment.sendStatus != null) {
                        val isSending = comment.sendStatus == "sending"
                        val statusTextView = TextView(context)
                        val layoutParams4 =
                            ChipLayoutParams(-2)
                        layoutParams4.setMargins(
                            0, 0, FileUtils.dpToPx(6.0f).toInt(),
                            0
                        )
                        statusTextView.setLayoutParams(layoutParams4)
                        statusTextView.setPadding(
                            FileUtils.dpToPx(6.0f).toInt(),
                            FileUtils.dpToPx(2.0f).toInt(),
                            FileUtils.dpToPx(6.0f).toInt(),
                            FileUtils.dpToPx(2.0f).toInt()
                        )
                        statusTextView.setTextColor(
                            statusTextView.context.getColor(
                                if (isSending)
                                    R.color.secondaryText else R.color.accent
                            )
                        )
                        statusTextView.setTextSize(11.0f)
                        statusTextView.setText(
                            statusTextView.context.getString(
                                if (isSending)
                                    R.string.nostr_comment_sending else R.string.nostr_comment_draft_unsent
                            )
                        )
                        statusTextView.setBackgroundResource(R.drawable.bg_review_badge_chip)
                        badgesLayout.addView(statusTextView)
                    }
                }
            } else {
                BookFileOps.hide(binding.badgesLayout)
            }
        } else {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
    }

    /**
     * Runs once per holder instead of once per item, so each listener gets the holder and the
     * sheet rather than a fixed item; the five clickable areas are told apart by the indices 0 to
     * 4.
     */
    override fun onBindCommon(holder: BindingViewHolder, bindingHolder: binding.ViewHolder) {
        val binding = bindingHolder as ReviewCommentViewHolder
        val state = state
        binding.contentContainer.setOnClickListener(
            ReviewItemClickListener(
                this,
                holder,
                state,
                0
            )
        )
        binding.mediaImage.setOnClickListener(
            ReviewItemClickListener(
                this,
                holder,
                state,
                1
            )
        )
        binding.audioButton.setOnClickListener(
            ReviewItemClickListener(
                this,
                holder,
                state,
                2
            )
        )
        binding.replyBottomText.setOnClickListener(
            ReviewItemClickListener(
                this,
                holder,
                state,
                3
            )
        )
        binding.likeArea.setOnClickListener(
            ReviewItemClickListener(
                this,
                holder,
                state,
                4
            )
        )
    }

    /**
     * Works out the audio button's text and icon by comparing the comment's audioUrl with the
     * sheet's current URL, loading flag and player.
     */
    fun updateAudioButton(
        binding: ReviewCommentViewHolder,
        comment: CommentFields
    ) {
        val audioButton = binding.audioButton
        // More-replies rows and comments without a non-blank audioUrl never show the button, which
        // also covers payload binds of those rows.
        if (comment.itemType == 1) {
            BookFileOps.hide(audioButton)
            return
        }
        val audioUrl = comment.audioUrl
        if (audioUrl.isNullOrBlank()) {
            BookFileOps.hide(audioButton)
            return
        }
        // Only the row whose URL matches the sheet's current one reflects playback; every other
        // audio row shows the plain play state.
        val isCurrent = audioUrl == state.currentAudioUrl
        val showLoading = isCurrent && state.isAudioLoading
        // The text is chosen in this order: loading first, then pause, then play. For example, the
        // current URL with isAudioLoading true shows the loading text even if the player is
        // playing.
        val text = context.getString(
            if (showLoading) R.string.loading else if (isCurrent && (state.audioPlayer != null && state.audioPlayer!!.isPlaying()))
                R.string.review_pause_audio else R.string.review_play_audio
        )
        // The icon shows pause only when the row is current and the player is playing, so a row
        // that is still loading shows the play icon next to the loading text.
        val iconRes = if (isCurrent && state.audioPlayer != null && state.audioPlayer!!.isPlaying()) {
            R.drawable.ic_pause_24dp
        } else {
            R.drawable.ic_play_24dp
        }
        BookFileOps.show(audioButton)
        audioButton.text = text
        audioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            iconRes, 0, 0, 0
        )
    }
}
