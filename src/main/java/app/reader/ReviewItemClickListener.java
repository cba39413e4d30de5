/*
 * Handles taps on rows of a review list shown in a bottom sheet, with one listener class covering
 * five actions selected by variant. Each branch first gets the tapped row's CommentFields from the
 * adapter at the holder's layout position and does nothing when that is null. Variant 0 expands a
 * review that has replies or republishes a failed draft, 1 shows an attached image, and 2 starts
 * or toggles a voice clip through a player kept on the fragment. Variant 3 and the default queue
 * work on the fragment for rows that are not reviews and have no send status. State shared with
 * the fragment, such as expanded keys, send states, the current audio URL and the pending flag, is
 * read and written directly on its fields.
 */
package app.reader;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.moread.reader.R;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.binding2.ShowAction;
import app.dispatch3.AudioPlayer;
import app.parse.AppUtils;
import audio.AudioPlayerFactory;
import checks.ObjectsUtils;
import collect.ImmutableLists;
import app.event.ActionRegistry;
import format.MessageFormat;
import listeners.EventListeners;
import logging.ErrorLogger;
import mediaclip.ClipSettingsBuilder;
import immutable.FixedArrayList;
import media.ClipSettings;
import media.MediaDetails;
import media.LiveSettings;
import media.LiveSettingsBuilder;
import media.LocalSettings;
import media.MediaEntry;
import media.RequestSettings;
import nostr.DraftEntry;
import nostr.DraftStore;
import nostr.NostrPublisher;
import nostr.ReviewDetailItem;
import kotlin.Result.Failure;
import runtime.ResultBox;
import kotlin.Unit;
import strings.StringUtils;
import ui.owner.AwaitDeferredCoroutine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ReviewItemClickListener implements View.OnClickListener {
    /**
     * Chooses the tap action; every value above 3 takes the default branch.
     */
    public final int variant;
    /**
     * Typed as ReviewCommentDelegate but mostly read through its HeaderFooterAdapter2 type;
     * getItem turns a layout position into the row's CommentFields or null.
     */
    public final ReviewCommentDelegate adapter;
    public final BindingViewHolder holder;
    /**
     * Owner of all shared state used here: reviews, expandedIds, send states, the audio player and
     * its fields, and the enqueue queue.
     */
    public final BottomSheetFragment fragment;

    public ReviewItemClickListener(ReviewCommentDelegate reviewAdapter, BindingViewHolder bindingViewHolder, BottomSheetFragment bottomSheetFragment, int variant) {
        this.variant = variant;
        this.adapter = reviewAdapter;
        this.holder = bindingViewHolder;
        this.fragment = bottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                HeaderFooterAdapter2 headerFooterAdapter2 = this.adapter;
                BottomSheetFragment bottomSheetFragment = this.fragment;
                // The position is taken from the holder at the moment of the tap, not when the
                // listener was made.
                CommentFields item = (CommentFields) headerFooterAdapter2.getItem(this.holder.getLayoutPosition());
                if (item != null) {
                    // itemType 1 rows carry a reviewKey that is matched against the fragment's
                    // reviews; other rows act only when their sendStatus is exactly failed.
                    if (item.itemType == 1) {
                        String reviewKey = item.reviewKey;
                        ArrayList reviews = bottomSheetFragment.reviews;
                        if (reviews != null && !reviews.isEmpty()) {
                            // Scans for the first review whose key from keyOf with false equals
                            // the row's key and which has replies; reaching the end without one
                            // returns with no change.
                            Iterator it = reviews.iterator();
                            ReviewDetailItem reviewDetailItem;
                            do {
                                if (!it.hasNext()) {
                                    return;
                                }
                                reviewDetailItem = (ReviewDetailItem) it.next();
                            } while (!BottomSheetFragment.keyOf(reviewDetailItem, false).equals(reviewKey) || reviewDetailItem.replies.isEmpty());
                            // Only a review that has replies can be expanded
                            if (bottomSheetFragment.expandedIds.add(reviewKey)) {
                                // add returns false for a key already expanded, so tapping an
                                // expanded review skips the refresh rather than collapsing it.
                                bottomSheetFragment.refreshList(false);
                            }
                        }
                    } else if (ObjectsUtils.areEqual(item.sendStatus, "failed")) {
                        String localId = item.localId;
                        if (localId != null) {
                            // A blank localId is treated like a missing one, so only rows with a
                            // real draft ID reach the draft store.
                            if (StringUtils.isBlank(localId)) {
                                localId = null;
                            }
                            if (localId != null && ObjectsUtils.areEqual(item.sendStatus, "failed")) {
                                DraftStore draftStore = DraftStore.INSTANCE;
                                LinkedHashMap drafts;
                                DraftEntry draftEntry;
                                // The draft is read under the store's lock; the second lock below
                                // fetches the entry again from the same map, since it may have
                                // changed between the two blocks.
                                synchronized (draftStore) {
                                    drafts = DraftStore.drafts;
                                    draftEntry = (DraftEntry) drafts.get(localId);
                                }
                                if (draftEntry != null) {
                                    // Marks the failed draft as sending again before it is republished
                                    synchronized (draftStore) {
                                        DraftEntry currentEntry = (DraftEntry) drafts.get(localId);
                                        if (currentEntry != null) {
                                            // The stored entry is replaced with a copy in state
                                            // sending, and that entry's key is posted on the
                                            // refreshReviewPending channel.
                                            drafts.put(localId, DraftEntry.withState(currentEntry, "sending"));
                                            ActionRegistry.channel("refreshReviewPending").post(currentEntry.key);
                                        }
                                    }
                                    // The fragment's own record for this row is set to sending as
                                    // well, separately from the draft store.
                                    bottomSheetFragment.setSendState(localId, "sending");
                                    String replyTo = draftEntry.parentId;
                                    // A draft with a parentId is a reply and gets a tag built from
                                    // that ID; otherwise it gets a comment tag with an empty
                                    // second argument.
                                    String tag = replyTo != null ? bottomSheetFragment.tagFor("reply", replyTo) : bottomSheetFragment.tagFor("comment", "");
                                    ActionRegistry.channel("refreshReviewSummary").post(String.valueOf(bottomSheetFragment.chapterIndex));
                                    // Publishing is bounded by the fragment's timeout; the retry
                                    // lambda does the work, and two ReviewPublishCallback
                                    // instances, variants 0 and 1, are built from the same
                                    // localId, tag and draft.
                                    NostrPublisher.launch(bottomSheetFragment.publishTimeout, new NostrRetryLambda(bottomSheetFragment, localId, draftEntry, null, 0), new ReviewPublishCallback(localId, bottomSheetFragment, tag, draftEntry, 0), new ReviewPublishCallback(localId, bottomSheetFragment, tag, draftEntry, 1));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                HeaderFooterAdapter2 headerFooterAdapter2 = this.adapter;
                CommentFields item = (CommentFields) headerFooterAdapter2.getItem(this.holder.getLayoutPosition());
                if (item != null) {
                    String imageUrl = item.mediaUrl;
                    if (imageUrl != null) {
                        // Only rows with a mediaUrl open anything; the image goes through
                        // ShowAction on the fragment's child fragment manager under the tag
                        // reviewPhoto.
                        ShowAction showAction = new ShowAction(imageUrl, null);
                        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                        showAction.show(childFragmentManager, "reviewPhoto");
                    }
                }
                return;
            }
            case 2: {
                HeaderFooterAdapter2 headerFooterAdapter2 = this.adapter;
                CommentFields item = (CommentFields) headerFooterAdapter2.getItem(this.holder.getLayoutPosition());
                if (item != null) {
                    BottomSheetFragment bottomSheetFragment = this.fragment;
                    String audioUrl = item.audioUrl;
                    if (audioUrl != null) {
                        // The URL current before this tap is kept so updatePlayback gets both old
                        // and new: switching from clip A to B passes (A, B), toggling A passes (A,
                        // A).
                        String previousUrl = bottomSheetFragment.currentAudioUrl;
                        AudioPlayer audioPlayer = bottomSheetFragment.audioPlayer;
                        // The player is created on the first audio tap, gets the fragment's
                        // playback listener once, and is stored on the fragment for later taps.
                        if (audioPlayer == null) {
                            Context context = bottomSheetFragment.requireContext();
                            audioPlayer = AudioPlayerFactory.create(context);
                            PlaybackListener playbackListener = bottomSheetFragment.playerListener;
                            EventListeners eventListeners = audioPlayer.listeners;
                            // Calling getClass throws on a null listener, so a null is never added
                            // to the listener set.
                            playbackListener.getClass();
                            eventListeners.add(playbackListener);
                            bottomSheetFragment.audioPlayer = audioPlayer;
                        }
                        if (ObjectsUtils.areEqual(bottomSheetFragment.currentAudioUrl, audioUrl)) {
                            // Same clip: toggle play/pause unless it is still loading
                            if (!bottomSheetFragment.audioPending) {
                                // Reached only when the clip is not pending; isPlaying picks the
                                // direction, pausing a playing clip and resuming a paused one.
                                if (audioPlayer.isPlaying()) {
                                    audioPlayer.setPlayWhenReady(false);
                                } else {
                                    audioPlayer.setPlayWhenReady(true);
                                }
                                bottomSheetFragment.updatePlayback(previousUrl, bottomSheetFragment.currentAudioUrl);
                            }
                        } else {
                            // The new clip becomes current and pending before the player is
                            // touched; if setup throws, both are reset below so the row is not
                            // left loading.
                            bottomSheetFragment.currentAudioUrl = audioUrl;
                            bottomSheetFragment.audioPending = true;
                            Object result;
                            try {
                                ClipSettingsBuilder clipConfigBuilder = new ClipSettingsBuilder();
                                List list = Collections.EMPTY_LIST;
                                FixedArrayList emptyList = FixedArrayList.EMPTY;
                                LiveSettingsBuilder liveConfigBuilder = new LiveSettingsBuilder();
                                RequestSettings requestConfig = RequestSettings.EMPTY;
                                // The media entry has an empty ID and default clip, live and
                                // request settings; only the local settings carry the parsed URI,
                                // and a null URI leaves them null.
                                Uri uri = Uri.parse(audioUrl);
                                LocalSettings localConfig = uri != null
                                        ? new LocalSettings(uri, null, null, list, emptyList, -9223372036854775807L) : null;
                                FixedArrayList mediaItems = ImmutableLists.wrap(new MediaEntry("", new ClipSettings(clipConfigBuilder), localConfig, new LiveSettings(liveConfigBuilder), MediaDetails.EMPTY, requestConfig));
                                // prepare, setMediaSource with reset true, applyChanges and
                                // setPlayWhenReady all run inside the try, so a throw from any of
                                // them becomes a Failure result.
                                audioPlayer.prepare();
                                audioPlayer.setMediaSource(audioPlayer.createSource(mediaItems), true);
                                audioPlayer.applyChanges();
                                audioPlayer.setPlayWhenReady(true);
                                result = Unit.INSTANCE;
                            } catch (Throwable th) {
                                result = new Failure(th);
                            }
                            // Yields the caught Throwable, or null for the Unit success value.
                            Throwable error = ResultBox.exceptionOrNull(result);
                            if (error != null) {
                                bottomSheetFragment.audioPending = false;
                                bottomSheetFragment.currentAudioUrl = null;
                                // The error is logged with a fixed text prefix plus its message;
                                // the toast shows that message, or load_over_time when it is null,
                                // and is skipped if the fragment has no context.
                                ErrorLogger.log(ErrorLogger.INSTANCE, MessageFormat.join("段评语音播放失败\n", error.getLocalizedMessage()), error, false, null, null, false, 60);
                                Context context = bottomSheetFragment.getContext();
                                if (context != null) {
                                    String localizedMessage = error.getLocalizedMessage();
                                    if (localizedMessage == null) {
                                        localizedMessage = bottomSheetFragment.getString(R.string.load_over_time);
                                    }
                                    AppUtils.toast(context, localizedMessage, 0);
                                }
                            }
                            // Called on success and failure alike; after a failure the current URL
                            // is null, so the fragment receives (previous, null).
                            bottomSheetFragment.updatePlayback(previousUrl, bottomSheetFragment.currentAudioUrl);
                        }
                    }
                }
                return;
            }
            case 3: {
                HeaderFooterAdapter2 headerFooterAdapter2 = this.adapter;
                CommentFields item = (CommentFields) headerFooterAdapter2.getItem(this.holder.getLayoutPosition());
                // Only rows that are not itemType 1 and have a null sendStatus qualify, so failed
                // or sending drafts are excluded; a coroutine holding the adapter and item is
                // queued on the fragment.
                if (item != null && (item.itemType != 1 && item.sendStatus == null)) {
                    this.fragment.enqueue(new AwaitDeferredCoroutine(20, headerFooterAdapter2, item));
                }
                return;
            }
            default: {
                ReviewCommentDelegate reviewAdapter = this.adapter;
                CommentFields item = (CommentFields) reviewAdapter.getItem(this.holder.getLayoutPosition());
                // Same row filter as variant 3, plus a non-blank localId and a non-blank parentId;
                // only rows meeting all of these queue a ReplyItemAction, and every other row is
                // ignored.
                if (item != null && (item.itemType != 1 && item.sendStatus == null)) {
                    String localId = item.localId;
                    if (localId != null) {
                        if (StringUtils.isBlank(localId)) {
                            localId = null;
                        }
                        if (localId != null) {
                            String parentId = item.parentId;
                            if (parentId != null) {
                                String replyParentId = StringUtils.isBlank(parentId) ? null : parentId;
                                if (replyParentId != null) {
                                    BottomSheetFragment bottomSheetFragment = this.fragment;
                                    bottomSheetFragment.enqueue(new ReplyItemAction(item, bottomSheetFragment, localId, reviewAdapter, replyParentId));
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
