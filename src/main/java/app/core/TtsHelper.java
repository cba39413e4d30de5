/*
 * Groups many unrelated helpers behind three untyped slots, primary, secondary and extra, and each
 * constructor fills them for one role while kind records which role. The roles are a Room DAO for
 * HttpTTS engines, emoji span deletion in editors, caption track setup, a per-thread value store,
 * styled attribute lookups, emoji scanning with glyph checks, a recent-item list and a buffered
 * Okio socket. Each instance method casts the slots to the types its own role's constructor
 * stored, so a method called on a helper built for another role fails at the cast. The emoji
 * constructor calls processEmoji at once, so its slots are assigned before that loop.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;

import callbacks.ReaderCallback;

import database.DatabaseHandle;

import drawable.DrawableLoader;

import emoji.EmojiCallback;
import emoji.EmojiMetadata;
import emoji.EmojiSpan;
import emoji.GlyphChecker;
import emoji.ProcessorState;
import emoji.TrieNode;

import extractor.OutputSink;
import extractor.TrackSink;

import factory.EntryFactory;

import fontres.FontResources;

import format.FormatBuilder;
import format.MediaFormat;
import format.MimeTypeUtil;

import app.sidesheet.a_2;

import input.EmojiInputConnection;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.HttpTTS;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import lambdas.LayoutInitializer;

import layout.ConstraintSnapshot;

import log.AppLogger;

import media.StreamReader;

import mediautil.ArgumentCheck;
import mediautil.ByteReader;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Socket;
import okio.Source;

import registry.Registry;

import request.RequestOptions;
import request.RequestOwner;

import res.ColorLoader;

import sei.SeiQueue;

import sheet.BackState;

import snapshot.ThreadConstants;
import snapshot.ThreadIds;
import snapshot.ThreadValueMap;

import support.FlatTable;

import text.SequenceCallback;

import ts.TrackIds;

import util.PairAppender;

import widget.DrawableManager;
import widget.FontCallback;

public final class TtsHelper implements StreamReader, Socket {
    /**
     * Role tag set by each constructor; toString is the only method that reads it, and it prints
     * the map for kind 4.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * Not final: getTypefaceAttr fills it lazily with a TypedValue, and setValue stores the main
     * thread's value here.
     */
    public Object extra;
    /** The database, as the MCP tools reach it (the same as primary for the DAO). */
    public Object db;

    /**
     * DAO setup. secondary holds the BookCacheTask that inserts engines for submitTts, and extra
     * holds the BookSaveTask that delete and the update callback use.
     */
    public TtsHelper(AppDatabase appDatabase) {
        this.kind = 0;
        this.primary = appDatabase;
        this.db = appDatabase;
        this.secondary = new BookCacheTask(11);
        this.extra = new BookSaveTask(15);
    }

    /** The DAO's database, as the httpTTS feed (ReaderSetupCoroutine case 0) reaches it. */
    public AppDatabase getDatabase() {
        return (AppDatabase) primary;
    }

    /**
     * Handles a delete key over emoji spans. It acts only when no modifier keys are held and the
     * cursor is collapsed. A span is removed whole when the cursor is at its start for forward
     * delete, at its end for backspace, or strictly inside it. Only the first matching span is
     * deleted, and true reports that the key was consumed.
     */
    public static boolean deleteSpanOnKey(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        EmojiSpan candidate;
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // A selected range, or no selection (-1), returns false and is left to normal key
        // handling.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        EmojiSpan[] spans = (EmojiSpan[]) editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            boolean shouldDelete = true;
            // Example: for a span over 4..6 with the cursor at 6, backspace matches spanEnd and
            // deletes 4..6. Forward delete falls through to the inside test, which fails because 6
            // is not below 6.
            if ((!forwardDelete || spanStart != selectionStart) && (forwardDelete || spanEnd != selectionStart)) {
                boolean afterSpanStart = selectionStart > spanStart;
                candidate = selectionStart < spanEnd ? span : null;
                if (!afterSpanStart || candidate == null) {
                    shouldDelete = false;
                }
            }
            if (shouldDelete) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    /**
     * Widens a collapsed cursor by beforeLength and afterLength, grows that range to cover every
     * emoji span it touches, and deletes the whole stretch in one batch edit. It returns false and
     * edits nothing for a null editable, negative lengths, a selection, a range that splits a
     * surrogate pair, or a range that touches no emoji span.
     */
    public static boolean deleteSpanRange(EmojiInputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int end;
        // When inCodePoints is true the lengths count code points, so a surrogate pair counts as
        // one step.
        if (inCodePoints) {
            // Walk back over the requested number of code points, -1 on a broken surrogate pair
            int remainingBefore = Math.max(beforeLength, 0);
            int textLength = editable.length();
            findStart:
            {
                // Walking back: a low surrogate sets expectHighSurrogate, and the next char must
                // be its high half. A lone high surrogate, or reaching index 0 while a pair is
                // open, is invalid. Running out of text otherwise clamps to 0. Example: "a" plus a
                // pair with the cursor at 3 and beforeLength 1 steps to 2 (low), then to 1 (high),
                // and the start ends at 1.
                if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                    invalidStart:
                    while (true) {
                        boolean expectHighSurrogate = false;
                        while (true) {
                            if (remainingBefore == 0) {
                                break findStart;
                            }
                            if (--selectionStart < 0) {
                                if (expectHighSurrogate) {
                                    break invalidStart;
                                }
                                selectionStart = 0;
                                break findStart;
                            }
                            char ch = editable.charAt(selectionStart);
                            if (expectHighSurrogate) {
                                if (!Character.isHighSurrogate(ch)) {
                                    break invalidStart;
                                }
                                remainingBefore--;
                                // Leaving the inner loop lets the outer loop clear
                                // expectHighSurrogate before the next code point.
                                break;
                            }
                            if (!Character.isSurrogate(ch)) {
                                remainingBefore--;
                                continue;
                            }
                            if (Character.isHighSurrogate(ch)) {
                                break invalidStart;
                            }
                            expectHighSurrogate = true;
                        }
                    }
                }
                // Reached only when the bounds check above fails or through break invalidStart.
                selectionStart = -1;
            }
            // Walk forward over the requested number of code points, -1 on a broken surrogate pair
            int remainingAfter = Math.max(afterLength, 0);
            end = editable.length();
            findEnd:
            {
                // The forward walk mirrors the backward one. A high surrogate must be followed by
                // a low one, a lone low surrogate is invalid, and reaching the end with a pair
                // open is invalid. Reaching the end otherwise leaves end at the text length.
                if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                    invalidEnd:
                    while (true) {
                        boolean expectLowSurrogate = false;
                        while (true) {
                            if (remainingAfter == 0) {
                                end = selectionEnd;
                                break findEnd;
                            }
                            if (selectionEnd >= end) {
                                if (expectLowSurrogate) {
                                    break invalidEnd;
                                }
                                break findEnd;
                            }
                            char ch = editable.charAt(selectionEnd);
                            if (expectLowSurrogate) {
                                if (!Character.isLowSurrogate(ch)) {
                                    break invalidEnd;
                                }
                                remainingAfter--;
                                selectionEnd++;
                                break;
                            }
                            if (!Character.isSurrogate(ch)) {
                                remainingAfter--;
                                selectionEnd++;
                                continue;
                            }
                            if (Character.isLowSurrogate(ch)) {
                                break invalidEnd;
                            }
                            selectionEnd++;
                            expectLowSurrogate = true;
                        }
                    }
                }
                end = -1;
            }
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // In UTF-16 units the bounds only clamp to the text. For example, cursor 2 with
            // beforeLength 5 starts at 0.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Only spans that overlap the widened range are returned; each one stretches the range to
        // its full extent, so no emoji is cut in half.
        EmojiSpan[] spans = (EmojiSpan[]) editable.getSpans(selectionStart, end, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (EmojiSpan span : spans) {
            selectionStart = Math.min(editable.getSpanStart(span), selectionStart);
            end = Math.max(editable.getSpanEnd(span), end);
        }
        int deleteStart = Math.max(selectionStart, 0);
        int deleteEnd = Math.min(end, editable.length());
        // The delete sits between beginBatchEdit and endBatchEdit so it is reported as a single
        // change.
        inputConnection.beginBatchEdit();
        editable.delete(deleteStart, deleteEnd);
        inputConnection.endBatchEdit();
        return true;
    }

    /**
     * Reads styled attributes with no default style resource (0) and wraps them with the context.
     * recycleAttributes must be called once reading is finished.
     */
    public static TtsHelper obtainAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new TtsHelper(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /**
     * Needs at least 9 bytes: two 4-byte ints and one byte. Only a matching header passes the
     * buffer, now positioned after those 9 bytes, to the SEI queue in extra along with its
     * timestamp.
     */
    public final void consumeUserData(long timeUs, ByteReader data) {
        if (data.bytesLeft() >= 9) {
            int startCode = data.readInt();
            int identifier = data.readInt();
            int typeCode = data.readUnsignedByte();
            // User data start code, "GA94" identifier and closed caption type code
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                ((SeiQueue) this.extra).consume(timeUs, data);
            }
        }
    }

    /**
     * For each caption format in primary, opens a track on the output, builds a format from that
     * channel's fields, and passes both to PairAppender.applyFormat. The sink is stored in the
     * same slot of secondary. Each track takes its ids from trackIds.next(), so the order of the
     * list sets the ids.
     */
    public final void createCaptionTracks(OutputSink output, TrackIds trackIds) {
        int index = 0;
        while (true) {
            Object outputs = this.secondary;
            // secondary was sized to the list length in the list constructor, so the loop visits
            // every channel exactly once.
            if (index >= ((TrackSink[]) outputs).length) {
                return;
            }
            trackIds.next();
            trackIds.ensureInitialized();
            TrackSink trackSink = output.track(trackIds.trackId, 3);
            MediaFormat channelFormat = (MediaFormat) ((List) this.primary).get(index);
            String mimeType = channelFormat.mimeType;
            // Only the CEA-608 and CEA-708 MIME types pass ArgumentCheck.require; any other type
            // stops track creation at that channel.
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            ArgumentCheck.require("Invalid closed caption MIME type provided: " + mimeType, isClosedCaption);
            FormatBuilder builder = new FormatBuilder();
            // formatId is read only after ensureInitialized, in the same way as trackId above.
            trackIds.ensureInitialized();
            builder.id = trackIds.formatId;
            builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
            builder.selectionFlags = channelFormat.selectionFlags;
            builder.language = channelFormat.language;
            builder.accessibilityChannel = channelFormat.accessibilityChannel;
            builder.initData = channelFormat.initData;
            PairAppender.applyFormat(builder, trackSink);
            ((TrackSink[]) outputs)[index] = trackSink;
            index++;
        }
    }

    /**
     * Socket role: cancels the wrapped socket directly and does nothing with the buffered source
     * and sink.
     */
    @Override
    public final void cancel() {
        ((Socket) this.primary).cancel();
    }

    /** Deletes the engines (matched by id), in one transaction. */
    public final void delete(HttpTTS... engines) {
        // Blocks the calling thread until the BookSaveTask in extra has handled every engine on
        // the given connection.
        androidx.room.util.DBUtil.performBlocking((androidx.room.RoomDatabase) this.primary, false, true,
                connection -> ((BookSaveTask) this.extra).handleAll(connection, engines));
    }

    /**
     * The result of a_2.s is cast to HttpTTS, so a null result is returned as null.
     */
    public final HttpTTS getTtsById(long id) {
        return (HttpTTS) a_2.s((DatabaseHandle) this.primary, true, false, new IdLookup(id, 6));
    }

    /**
     * Per-thread store: the main thread reads extra directly. Other threads look up their id in
     * the map held by the AtomicReference and get null if they never stored a value.
     */
    public final Object currentValue() {
        long threadId = ThreadIds.currentThreadId();
        long mainThreadId = ThreadConstants.mainThreadId;
        if (threadId == mainThreadId) {
            return this.extra;
        }
        ThreadValueMap valueMap = (ThreadValueMap) ((AtomicReference) this.primary).get();
        int index = valueMap.indexOf(threadId);
        if (index >= 0) {
            return valueMap.values[index];
        }
        return null;
    }

    /**
     * Tries ColorLoader with the context first when the attribute holds a resource id. It falls
     * back to the TypedArray's own value when there is no id or the loader returns null.
     */
    public final ColorStateList getColorStateListAttr(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorLoader.getColorStateList((Context) this.primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return ((TypedArray) this.secondary).getColorStateList(index);
    }

    /**
     * Same order as the color lookup, except that a non-zero resource id always returns
     * DrawableLoader's result, with no fallback to the TypedArray.
     */
    public final Drawable getDrawableAttr(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableLoader.getDrawable((Context) this.primary, resourceId);
            }
        }
        return ((TypedArray) this.secondary).getDrawable(index);
    }

    @Override
    public final Sink getSink() {
        return (BufferedSink) this.extra;
    }

    @Override
    public final Source getSource() {
        return (BufferedSource) this.secondary;
    }

    /**
     * Unlike getDrawableAttr, returns null for an attribute that has no resource id instead of
     * reading an inline value. The resource lookup runs while holding the DrawableManager's
     * monitor.
     */
    public final Drawable getDrawableCompat(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager drawableManager = DrawableManager.get();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (drawableManager) {
                    drawable = drawableManager.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns null when the attribute has no font resource or the context is restricted. Otherwise
     * it gives FontResources.loadFont the style, the callback and a TypedValue that is created
     * once and kept in extra for reuse.
     */
    public final Typeface getTypefaceAttr(int index, int style, FontCallback fontCallback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (((TypedValue) this.extra) == null) {
            this.extra = new TypedValue();
        }
        TypedValue typedValue = (TypedValue) this.extra;
        Context context = (Context) this.primary;
        ThreadLocal threadLocal = FontResources.typedValueCache;
        if (context.isRestricted()) {
            return null;
        }
        return FontResources.loadFont(context, resourceId, typedValue, style, fontCallback, true, false);
    }

    /**
     * Caches the answer in the low two bits of cacheFlags: 0 means unchecked, 1 means no glyph, 2
     * means a glyph exists. The bit with value 4 is kept. Only the first call for a given metadata
     * builds the text and asks the paint via hasGlyph; later calls read only the bits. A result of
     * 2 returns true.
     */
    public final boolean isGlyphSupported(CharSequence text, int start, int end, EmojiMetadata metadata) {
        if ((metadata.cacheFlags & 3) == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.extra;
            FlatTable table = metadata.getTable();
            int offset = table.offset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            ThreadLocal builderHolder = GlyphChecker.builderHolder;
            if (builderHolder.get() == null) {
                builderHolder.set(new StringBuilder());
            }
            // The builder is reused per thread and cleared first, so each check sees only the
            // chars from start to end - 1.
            StringBuilder builder = (StringBuilder) builderHolder.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(text.charAt(start));
            }
            Paint paint = glyphChecker.paint;
            String sequence = builder.toString();
            boolean hasGlyph = paint.hasGlyph(sequence);
            int keptFlags = metadata.cacheFlags & 4;
            metadata.cacheFlags = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (metadata.cacheFlags & 3) == 2;
    }

    /**
     * Moves str to the front, removing an earlier copy first so no duplicate builds up. The lock
     * in primary is held for both steps, so other callers never see the list between them.
     */
    public final void recordRecent(String str) {
        LinkedList linkedList = (LinkedList) this.extra;
        ReentrantLock reentrantLock = (ReentrantLock) this.primary;
        reentrantLock.lock();
        try {
            linkedList.removeFirstOccurrence(str);
            linkedList.addFirst(str);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * After this call the TypedArray must not be read again, so every attribute lookup has to
     * happen first.
     */
    public final void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * The main thread writes extra directly. Other threads synchronize on secondary and either
     * overwrite their existing entry or store the map returned by with in the AtomicReference.
     */
    public final void setValue(Object obj) {
        long threadId = ThreadIds.currentThreadId();
        if (threadId == ThreadConstants.mainThreadId) {
            this.extra = obj;
            return;
        }
        synchronized (this.secondary) {
            ThreadValueMap valueMap = (ThreadValueMap) ((AtomicReference) this.primary).get();
            int index = valueMap.indexOf(threadId);
            if (index >= 0) {
                valueMap.values[index] = obj;
            } else {
                ((AtomicReference) this.primary).set(valueMap.with(threadId, obj));
            }
        }
    }

    /**
     * The TtsInvoker in mode 0 inserts the engines through the BookCacheTask in secondary when
     * a_2.s invokes it.
     */
    public final void submitTts(HttpTTS... ttsList) {
        a_2.s((DatabaseHandle) this.primary, false, true, new TtsInvoker(this, ttsList, 0));
    }

    /**
     * Walks text from start to end through the emoji trie rooted in secondary's DebugSession,
     * reporting each complete sequence to callback until maxEmojiCount is reached or callback
     * returns false. It returns callback.getResult(). Unless processAll is true, sequences whose
     * glyph isGlyphSupported confirms are skipped without a callback.
     */
    public final Object processEmoji(CharSequence text, int start, int end, int maxEmojiCount, boolean processAll, EmojiCallback callback) {
        ProcessorState state = new ProcessorState((TrieNode) ((DebugSession) this.secondary).rootNode);
        int codePoint = Character.codePointAt(text, start);
        int emojiCount = 0;
        boolean keepProcessing = true;
        restart:
        while (true) {
            int sequenceStart = start;
            while (start < end && emojiCount < maxEmojiCount && keepProcessing) {
                TrieNode child = (TrieNode) state.currentNode.children.get(codePoint);
                // 1: no sequence here, 2: keep walking the trie, 3: a complete sequence was found
                int action;
                // Outside a sequence, a matching child starts one at depth 1, and no match means
                // this code point begins nothing.
                if (state.mode != 2) {
                    if (child == null) {
                        state.reset();
                        action = 1;
                    } else {
                        state.mode = 2;
                        state.currentNode = child;
                        state.currentDepth = 1;
                        action = 2;
                    }
                } else if (child != null) {
                    state.currentNode = child;
                    state.currentDepth++;
                    action = 2;
                } else if (codePoint == 65038) {
                    // U+FE0E asks for text presentation
                    state.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    // Any other code point ends the walk. The node reached counts as a sequence
                    // only if it has metadata, and a single code point counts only when
                    // state.prefersEmojiStyle().
                    TrieNode current = state.currentNode;
                    if (current.metadata != null) {
                        if (state.currentDepth == 1) {
                            if (!state.prefersEmojiStyle()) {
                                state.reset();
                                action = 1;
                            } else {
                                state.flushNode = state.currentNode;
                                state.reset();
                                action = 3;
                            }
                        } else {
                            state.flushNode = current;
                            state.reset();
                            action = 3;
                        }
                    } else {
                        state.reset();
                        action = 1;
                    }
                } else {
                    // U+FE0F asks for emoji presentation
                    action = 2;
                }
                state.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // continue restart begins a new sequence at the current code point without
                        // advancing, because that code point ended the previous sequence and may
                        // start the next.
                        if (!processAll && isGlyphSupported(text, sequenceStart, start, state.flushNode.metadata)) {
                            continue restart;
                        }
                        keepProcessing = callback.handleEmoji(text, sequenceStart, start, state.flushNode.metadata);
                        emojiCount++;
                        continue restart;
                    }
                    // Steps past the matched code point and reads the next one only while still
                    // inside the range.
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(text, start);
                    }
                    continue;
                }
                // No sequence: retry one code point after where this attempt began. Example: for
                // "ab", a miss at 'a' moves start to 1, even if the trie walk had already gone
                // further.
                start = Character.charCount(Character.codePointAt(text, sequenceStart)) + sequenceStart;
                if (start < end) {
                    codePoint = Character.codePointAt(text, start);
                }
                continue restart;
            }
            // When the range ends, a sequence still open is reported under the same depth, count,
            // stop and glyph rules as inside the loop. The callback's return value is ignored
            // because scanning is over.
            if (state.mode == 2 && state.currentNode.metadata != null && (state.currentDepth > 1 || state.prefersEmojiStyle())
                    && emojiCount < maxEmojiCount && keepProcessing
                    && (processAll || !isGlyphSupported(text, sequenceStart, start, state.currentNode.metadata))) {
                callback.handleEmoji(text, sequenceStart, start, state.currentNode.metadata);
            }
            return callback.getResult();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 4:
                // For kind 4, prints the map's contents instead of the default identity string.
                String string = ((ConcurrentHashMap) this.secondary).toString();
                return string;
            default:
                return super.toString();
        }
    }

    /**
     * kind 4 builds the recent list with its lock and a map. Every other kind builds the
     * per-thread store, which starts from ThreadIds.emptyMap and uses a plain Object as the write
     * lock.
     */
    public TtsHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.primary = new ReentrantLock();
                this.secondary = new ConcurrentHashMap<>();
                this.extra = new LinkedList<>();
                return;
            default:
                this.primary = new AtomicReference<>(ThreadIds.emptyMap);
                this.secondary = new Object();
                return;
        }
    }

    /**
     * Caption setup: one empty TrackSink slot per format, filled later by createCaptionTracks, and
     * an SEI queue that consumeUserData feeds. Its callback is built with this helper.
     */
    public TtsHelper(List list) {
        this.kind = 5;
        this.primary = list;
        this.secondary = new TrackSink[list.size()];
        SeiQueue seiQueue = new SeiQueue(new ReaderCallback(this, 13));
        this.extra = seiQueue;
        seiQueue.setMaxSize(3);
    }

    public TtsHelper(Registry registry, EntryFactory entryFactory) {
        this.kind = 9;
        this.primary = registry;
        this.secondary = entryFactory;
        this.extra = new ConcurrentHashMap<>();
    }

    /**
     * Attribute setup: extra starts null and is filled the first time getTypefaceAttr needs it.
     */
    public TtsHelper(Context context, TypedArray typedArray) {
        this.kind = 6;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * getClass fails at once on a null layout. secondary is a lazy value built by
     * LayoutInitializer, and extra copies the layout's constraints as they are at construction.
     */
    public TtsHelper(ConstraintLayout constraintLayout) {
        this.kind = 2;
        constraintLayout.getClass();
        this.primary = constraintLayout;
        LayoutInitializer initializer = new LayoutInitializer(this, 15);
        this.secondary = kotlin.LazyKt.lazy(initializer);
        ConstraintSnapshot snapshot = new ConstraintSnapshot();
        this.extra = snapshot;
        snapshot.copyFrom(constraintLayout);
    }

    public TtsHelper(RequestOwner requestOwner, Object obj, RequestOptions requestOptions) {
        this.kind = 3;
        this.primary = requestOwner;
        this.secondary = obj;
        this.extra = requestOptions;
    }

    public TtsHelper(BackState backState, androidx.fragment.app.Fragment fragment, FrameLayout frameLayout) {
        this.kind = 8;
        this.extra = backState;
        this.primary = fragment;
        this.secondary = frameLayout;
    }

    /**
     * Scans each code point sequence in set with processAll true and a limit of 1. Each sequence
     * therefore reaches its SequenceCallback whatever the font supports. secondary is assigned
     * before the loop because processEmoji reads its rootNode; an empty set skips scanning.
     */
    public TtsHelper(DebugSession debugSession, AppLogger appLogger, GlyphChecker glyphChecker, Set set) {
        this.kind = 7;
        this.primary = appLogger;
        this.secondary = debugSession;
        this.extra = glyphChecker;
        if (set.isEmpty()) {
            return;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            int[] codePoints = (int[]) it.next();
            String str = new String(codePoints, 0, codePoints.length);
            processEmoji(str, 0, str.length(), 1, true, new SequenceCallback(str, 9));
        }
    }

    public TtsHelper(Socket socket) {
        this.kind = 10;
        this.primary = socket;
        // Each direction is buffered once here, so getSource and getSink always return the same
        // buffered objects.
        this.secondary = Okio.buffer(socket.getSource());
        this.extra = Okio.buffer(socket.getSink());
    }

}
