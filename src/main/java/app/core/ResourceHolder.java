/*
 * Keeps three untyped slots, payload, extra and context, which each method casts to the types its
 * own role needs, so an instance serves only the methods that match how it was filled. Filled with
 * a byte buffer, a parser list and an array pool, it answers image-type, orientation and bitmap
 * queries by trying the parsers in order and rewinding the buffer. Filled with cue entries and
 * time arrays, it answers subtitle lookups by time. Other fillings expose a sink and source, link
 * a chain of value snapshots, drop a function from a keyed list, start a load, or decode bit-array
 * text through decodeText and decodeSegment.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okio.Sink;
import okio.Socket;
import okio.Source;

public final class ResourceHolder implements g2.c_2, d8.d_2, qa.y_2, Socket, registry.CacheEntry {
    /**
     * Third slot. Depending on the role it holds the array pool, the sorted event times, the
     * object behind cancel, the layout state, the registered function or the shared text buffer.
     */
    public Object context;
    /**
     * Second slot. Depending on the role it holds the parser list, the start/end time pairs, the
     * source, the parent holder, the key, the decoder state or the load triple.
     */
    public Object extra;
    /**
     * First slot. Depending on the role it holds the image buffer, the cue entries, the sink, the
     * linked node, the keyed listener map or the bit array.
     */
    public Object payload;

    public ResourceHolder() {
    }

    /**
     * Stores the arguments in the order payload, extra, context, so the middle argument must be
     * Serializable.
     */
    public ResourceHolder(Object obj, Serializable serializable, Object obj2) {
        this.payload = obj;
        this.extra = serializable;
        this.context = obj2;
    }

    /**
     * Reads length bits from start as an unsigned number, with the first bit most significant. For
     * example, bits 1, 0, 1 with length 3 set bit values 4 and 1, giving 5. Callers use lengths
     * from 4 to 8, and the shift needs length below 32.
     */
    public static int readBits(int start, int length, hf.a_2 bits) {
        int value = 0;
        for (int offset = 0; offset < length; offset++) {
            if (bits.d(start + offset)) {
                value |= 1 << ((length - offset) - 1);
            }
        }
        return value;
    }

    /**
     * context keeps node.a as it was at construction; isChainFinished compares against the value
     * snapshot.
     */
    public ResourceHolder(r3.t_2 node, ResourceHolder parent) {
        this.payload = node;
        // The parent link forms the chain that isChainFinished walks upward. A null parent marks
        // the root.
        this.extra = parent;
        this.context = node.a;
        this.value = node.getValue();
    }

    /** In the typeface chain role: the typeface the node held when linked (Compose's TypefaceDirtyTracker). */
    public Object value;

    /**
     * In the socket role, cancel reaches through context, while getSink and getSource use payload
     * and extra.
     */
    @Override
    public final void cancel() {
        ((yu.h_2) this.context).d.cancel();
    }

    @Override
    public final Bitmap d(BitmapFactory.Options options) {
        ByteBuffer buffer = db.c_2.c((ByteBuffer) this.payload);
        return qa.w_2.a(new db.a_2(buffer), options, this);
    }

    /**
     * Asks each parser in list order whether the buffer matches, and the first true wins. The
     * finally rewinds the buffer to 0 after every parser, whether it returned or threw, so each
     * parser and any later caller read from the start. An empty list also gives false.
     */
    @Override
    public final boolean e() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        ArrayList parsers = (ArrayList) this.extra;
        ByteBuffer buffer = db.c_2.c((ByteBuffer) this.payload);
        e3.i0_2 arrayPool = (e3.i0_2) this.context;
        // db.c_2.c may give no buffer, and then no parser is consulted.
        if (buffer == null) {
            return false;
        }
        for (int index = 0; index < parsers.size(); index++) {
            ga.e_2 parser = (ga.e_2) parsers.get(index);
            try {
                if (parser.a(buffer, arrayPool)) {
                    return true;
                }
            } finally {
                ((Buffer) buffer).position(0);
            }
        }
        return false;
    }

    /**
     * l6.z_2.a gives an index into the times in context. Any index equal to or past the array
     * length becomes -1, so callers must treat -1 as having no later entry.
     */
    @Override
    public final int c(long timeUs) {
        long[] times = (long[]) this.context;
        int index = l6.z_2.a(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    /**
     * Collects the cues whose time range contains timeUs. extra holds two longs per entry, start
     * then end, so entry 3 uses times[6] and times[7]. The start is inclusive and the end
     * exclusive: with 1000 and 2000, timeUs 2000 leaves the entry out.
     */
    @Override
    public final List f(long timeUs) {
        List entries = (List) this.payload;
        ArrayList cues = new ArrayList();
        ArrayList unplacedEntries = new ArrayList();
        for (int index = 0; index < entries.size(); index++) {
            int timeIndex = index * 2;
            long[] times = (long[]) this.extra;
            if (times[timeIndex] <= timeUs && timeUs < times[timeIndex + 1]) {
                m8.c_2 entry = (m8.c_2) entries.get(index);
                // entries without a line position are stacked below
                if (entry.a.e == -3.4028235E38f) {
                    unplacedEntries.add(entry);
                } else {
                    cues.add(entry.a);
                }
            }
        }
        // Unplaced entries are ordered by the a5.b_2(19) comparator before they get their line
        // numbers, so that order decides their stacking.
        Collections.sort(unplacedEntries, new a5.b_2(19));
        // Each sorted unplaced cue is copied with -1 - order and 1 as its fifth and sixth
        // constructor values, so the first gets -1 and the second -2. These copies come after all
        // placed cues in the returned list.
        for (int order = 0; order < unplacedEntries.size(); order++) {
            k6.b_2 cue = ((m8.c_2) unplacedEntries.get(order)).a;
            cues.add(new k6.b_2(cue.a, cue.b, cue.c, cue.d, -1 - order, 1, cue.g, cue.h, cue.i, cue.n, cue.o, cue.j, cue.k, cue.l, cue.m, cue.p, cue.q, cue.r));
        }
        return cues;
    }

    /**
     * Both bounds are checked through l6.b_2.c before the array read, so an index of -1 or one
     * equal to m() fails there instead of reading the array.
     */
    @Override
    public final long k(int index) {
        l6.b_2.c(index >= 0);
        long[] times = (long[]) this.context;
        l6.b_2.c(index < times.length);
        return times[index];
    }

    @Override
    public final int m() {
        return ((long[]) this.context).length;
    }

    /**
     * Looks up orientation over the same parser list: the first parser that returns anything other
     * than -1 wins. The buffer is rewound on a normal return and on a throw, and the throwable is
     * then rethrown unchanged. A missing buffer or a list where no parser answers gives -1.
     */
    @Override
    public final int l() {
        ArrayList parsers = (ArrayList) this.extra;
        ByteBuffer buffer = db.c_2.c((ByteBuffer) this.payload);
        e3.i0_2 arrayPool = (e3.i0_2) this.context;
        if (buffer == null) {
            return -1;
        }
        for (int index = 0; index < parsers.size(); index++) {
            ga.e_2 parser = (ga.e_2) parsers.get(index);
            try {
                int orientation = parser.b(buffer, arrayPool);
                ((Buffer) buffer).position(0);
                if (orientation != -1) {
                    return orientation;
                }
            } catch (Throwable throwable) {
                ((Buffer) buffer).position(0);
                throw throwable;
            }
        }
        return -1;
    }

    /**
     * Hands the parser list and the buffer to nu.f_2.t, without the rewinding done by e and l.
     */
    @Override
    public final ImageHeaderParser$ImageType n() {
        return nu.f_2.t((ArrayList) this.extra, db.c_2.c((ByteBuffer) this.payload));
    }

    @Override
    public final Sink getSink() {
        return (yu.f_2) this.payload;
    }

    @Override
    public final Source getSource() {
        return (yu.g_2) this.extra;
    }

    /**
     * Returns true as soon as the node's current value differs from the value taken at link time.
     * While they match, the answer comes from the parent, and a root with no parent gives false.
     * For example, two unchanged holders give false, but if the root's node changed, both give
     * true. Recursion goes as deep as the chain.
     */
    public final boolean isChainFinished() {
        if (((t1.l1_2) this.payload).getValue() == this.value) {
            ResourceHolder parent = (ResourceHolder) this.extra;
            if (parent == null || !parent.isChainFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void h() {
    }

    /**
     * The getters and setters all work on the object at context.a and keep no copy, so a write is
     * seen by every holder that shares that context.
     */
    public final z3.c_2 getAnchor() {
        return ((s2.b_2) this.context).a.a;
    }

    public final z3.k_2 getBounds() {
        return ((s2.b_2) this.context).a.b;
    }

    public final q2.l_2 getRenderMode() {
        return ((s2.b_2) this.context).a.c;
    }

    public final long getDuration() {
        return ((s2.b_2) this.context).a.d;
    }

    public final void setAnchor(z3.c_2 anchor) {
        ((s2.b_2) this.context).a.a = anchor;
    }

    public final void setBounds(z3.k_2 bounds) {
        ((s2.b_2) this.context).a.b = bounds;
    }

    public final void setRenderMode(q2.l_2 renderMode) {
        ((s2.b_2) this.context).a.c = renderMode;
    }

    public final void setDuration(long duration) {
        ((s2.b_2) this.context).a.d = duration;
    }

    /** In the registry-entry role: unregistering drops this provider from its key's list. */
    @Override
    public final void unregister() {
        removeListener();
    }

    /**
     * List.remove drops only the first equal entry, so a function added twice stays in once. A key
     * with no list does nothing, and an emptied list is left as it is instead of being stored
     * again through m.
     */
    public final void removeListener() {
        z0.b0_2 listeners = (z0.b0_2) this.payload;
        String key = (String) this.extra;
        List list = (List) listeners.k(key);
        if (list != null) {
            list.remove((kotlin.jvm.functions.Function0) this.context);
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        listeners.m(key, list);
    }

    // true when the next bits form the latch pattern 00100 (only the third bit set)
    public final boolean isTerminator(int position) {
        hf.a_2 bits = (hf.a_2) this.payload;
        // At least one bit must exist at position. If fewer than five remain, checking stops at
        // the end and the bits already seen decide: two zero bits left give true.
        if (position + 1 <= bits.b) {
            for (int offset = 0; offset < 5; offset++) {
                int bitPosition = offset + position;
                if (bitPosition >= bits.b) {
                    break;
                }
                if (offset == 2 ? !bits.d(position + 2) : bits.d(bitPosition)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Decodes segment after segment, adding tf.k_2.a of each segment's c when it is not null. The
     * loop stops once a segment leaves the position unchanged, so a segment must consume bits or
     * end the text. When a segment's e flag is set, its d value comes back as the leading text of
     * the next call. Anything already in builder stays at the front of the result.
     */
    public final String decodeText(StringBuilder builder, int position) throws FormatException, NotFoundException {
        String remaining = null;
        while (true) {
            tf.h_2 decoded = decodeSegment(position, remaining);
            String field = tf.k_2.a(decoded.c);
            if (field != null) {
                builder.append(field);
            }
            remaining = decoded.e ? String.valueOf(decoded.d) : null;
            int nextPosition = decoded.b;
            if (position == nextPosition) {
                return builder.toString();
            }
            position = nextPosition;
        }
    }

    /**
     * Decodes one segment using the bit cursor state.b and the encoding state.c. The loop reads
     * characters in the current encoding until a '$' or FNC1 ends the segment or a latch changes
     * encoding. It runs again while the cursor moved and nothing finished. The result holds the
     * end position, the text and any carried digit.
     */
    public final tf.h_2 decodeSegment(int position, String remaining) throws FormatException {
        hf.a_2 bits = (hf.a_2) this.payload;
        d5.z_2 state = (d5.z_2) this.extra;
        StringBuilder buffer = (StringBuilder) this.context;
        // The buffer in context is shared across calls, so it is cleared and then seeded with the
        // text carried from the previous segment.
        buffer.setLength(0);
        if (remaining != null) {
            buffer.append(remaining);
        }
        // Only the cursor is reset here. state.c keeps the encoding the previous call ended in.
        state.b = position;
        int startPosition;
        au.l_2 result;
        boolean finished;
        int endPosition;
        do {
            startPosition = state.b;
            int encoding = state.c;
            // encoding 2 is alphanumeric, 3 is ISO/IEC 646, anything else numeric
            if (encoding == 2) {
                while (true) {
                    int current = state.b;
                    alphanumericBlock: {
                        // A character is accepted when the next 5 bits read 5 to 15, or when 6
                        // bits are available and read 16 to 62. Any other case falls through to
                        // the latch checks.
                        if (current + 5 <= bits.b) {
                            int fiveBits = readBits(current, 5, bits);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (current + 6 > bits.b) {
                                    break alphanumericBlock;
                                }
                                int sixBits = readBits(current, 6, bits);
                                if (sixBits < 16 || sixBits >= 63) {
                                    break alphanumericBlock;
                                }
                            }
                            int charStart = state.b;
                            int value = readBits(charStart, 5, bits);
                            tf.g_2 decodedChar;
                            // The value 15 is the '$' end marker. Values 5 to 14 add 43 to give
                            // '0' to '9', so 5 gives 48. Six-bit values 32 to 57 add 33 to give
                            // 'A' to 'Z', and 58 to 62 give the five punctuation codes below.
                            if (value == 15) {
                                decodedChar = new tf.g_2('$', charStart + 5);
                            } else if (value >= 5 && value < 15) {
                                decodedChar = new tf.g_2((char) (value + 43), charStart + 5);
                            } else {
                                int sixBitValue = readBits(charStart, 6, bits);
                                if (sixBitValue >= 32 && sixBitValue < 58) {
                                    decodedChar = new tf.g_2((char) (sixBitValue + 33), charStart + 6);
                                } else {
                                    int code;
                                    switch (sixBitValue) {
                                        case 58:
                                            code = 42;
                                            break;
                                        case 59:
                                            code = 44;
                                            break;
                                        case 60:
                                            code = 45;
                                            break;
                                        case 61:
                                            code = 46;
                                            break;
                                        case 62:
                                            code = 47;
                                            break;
                                        default:
                                            i6.n_2.x(nx.a_2.l("Decoding invalid alphanumeric value: ", sixBitValue));
                                            return null;
                                    }
                                    decodedChar = new tf.g_2((char) code, charStart + 6);
                                }
                            }
                            int newPosition = state.b = decodedChar.b;
                            char nextChar = decodedChar.c;
                            // A '$' ends the segment as finished, with the cursor just past it.
                            // The '$' itself is never added to the text.
                            if (nextChar == '$') {
                                tf.h_2 decoded = new tf.h_2(newPosition, buffer.toString());
                                result = new au.l_2(decoded, 10, true);
                                break;
                            }
                            buffer.append(nextChar);
                            continue;
                        }
                    }
                    // When no character fits, three zero bits latch to numeric (state.c 1) and
                    // skip 3. Otherwise the terminator pattern switches to encoding 3 and skips 5.
                    // If neither matches, the encoding stays the same.
                    int latchPosition = state.b;
                    int latchEnd = latchPosition + 3;
                    alphanumericLatch: {
                        if (latchEnd <= bits.b) {
                            while (true) {
                                if (latchPosition >= latchEnd) {
                                    state.b += 3;
                                    state.c = 1;
                                    break alphanumericLatch;
                                }
                                if (bits.d(latchPosition)) {
                                    break;
                                }
                                latchPosition++;
                            }
                        }
                        if (isTerminator(state.b)) {
                            int afterLatch = state.b;
                            int size = bits.b;
                            // The skip is clamped to the end of the data: at bit 97 of 100 the
                            // cursor goes to 100, not 102.
                            if (afterLatch + 5 < size) {
                                afterLatch += 5;
                                state.b = afterLatch;
                            } else {
                                state.b = size;
                            }
                            state.c = 3;
                        }
                    }
                    // An unfinished result lets the outer loop retry in the new encoding if the
                    // cursor moved, and stop if it did not.
                    result = new au.l_2(10);
                    break;
                }
                finished = result.b;
            } else if (encoding == 3) {
                while (true) {
                    int current = state.b;
                    isoBlock: {
                        if (current + 5 <= bits.b) {
                            int fiveBits = readBits(current, 5, bits);
                            // A character is accepted when 5 bits read 5 to 15, or 7 bits read 64
                            // to 115, or 8 bits read 232 to 252, with each longer read made only
                            // if enough bits remain.
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (current + 7 > bits.b) {
                                    break isoBlock;
                                }
                                int sevenBits = readBits(current, 7, bits);
                                if (sevenBits < 64 || sevenBits >= 116) {
                                    if (current + 8 > bits.b) {
                                        break isoBlock;
                                    }
                                    int eightBits = readBits(current, 8, bits);
                                    if (eightBits < 232 || eightBits >= 253) {
                                        break isoBlock;
                                    }
                                }
                            }
                            int charStart = state.b;
                            int value = readBits(charStart, 5, bits);
                            tf.g_2 decodedChar;
                            if (value == 15) {
                                decodedChar = new tf.g_2('$', charStart + 5);
                            } else if (value >= 5 && value < 15) {
                                decodedChar = new tf.g_2((char) (value + 43), charStart + 5);
                            } else {
                                // Seven-bit values 64 to 89 add 1 to give 'A' to 'Z', and 90 to
                                // 115 add 7 to give 'a' to 'z'. The eight-bit range 232 to 252
                                // maps to punctuation, with 252 giving a space.
                                int sevenBitValue = readBits(charStart, 7, bits);
                                if (sevenBitValue >= 64 && sevenBitValue < 90) {
                                    decodedChar = new tf.g_2((char) (sevenBitValue + 1), charStart + 7);
                                } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
                                    decodedChar = new tf.g_2((char) (sevenBitValue + 7), charStart + 7);
                                } else {
                                    int code;
                                    switch (readBits(charStart, 8, bits)) {
                                        case 232:
                                            code = 33;
                                            break;
                                        case 233:
                                            code = 34;
                                            break;
                                        case 234:
                                            code = 37;
                                            break;
                                        case 235:
                                            code = 38;
                                            break;
                                        case 236:
                                            code = 39;
                                            break;
                                        case 237:
                                            code = 40;
                                            break;
                                        case 238:
                                            code = 41;
                                            break;
                                        case 239:
                                            code = 42;
                                            break;
                                        case 240:
                                            code = 43;
                                            break;
                                        case 241:
                                            code = 44;
                                            break;
                                        case 242:
                                            code = 45;
                                            break;
                                        case 243:
                                            code = 46;
                                            break;
                                        case 244:
                                            code = 47;
                                            break;
                                        case 245:
                                            code = 58;
                                            break;
                                        case 246:
                                            code = 59;
                                            break;
                                        case 247:
                                            code = 60;
                                            break;
                                        case 248:
                                            code = 61;
                                            break;
                                        case 249:
                                            code = 62;
                                            break;
                                        case 250:
                                            code = 63;
                                            break;
                                        case 251:
                                            code = 95;
                                            break;
                                        case 252:
                                            code = 32;
                                            break;
                                        default:
                                            throw FormatException.getFormatInstance();
                                    }
                                    decodedChar = new tf.g_2((char) code, charStart + 8);
                                }
                            }
                            int newPosition = state.b = decodedChar.b;
                            char nextChar = decodedChar.c;
                            if (nextChar == '$') {
                                tf.h_2 decoded = new tf.h_2(newPosition, buffer.toString());
                                result = new au.l_2(decoded, 10, true);
                                break;
                            }
                            buffer.append(nextChar);
                            continue;
                        }
                    }
                    int latchPosition = state.b;
                    int latchEnd = latchPosition + 3;
                    isoLatch: {
                        if (latchEnd <= bits.b) {
                            while (true) {
                                if (latchPosition >= latchEnd) {
                                    state.b += 3;
                                    state.c = 1;
                                    break isoLatch;
                                }
                                if (bits.d(latchPosition)) {
                                    break;
                                }
                                latchPosition++;
                            }
                        }
                        if (isTerminator(state.b)) {
                            int afterLatch = state.b;
                            int size = bits.b;
                            if (afterLatch + 5 < size) {
                                afterLatch += 5;
                                state.b = afterLatch;
                            } else {
                                state.b = size;
                            }
                            // The terminator here latches back to encoding 2. This mirrors the
                            // alphanumeric branch, which latches to 3.
                            state.c = 2;
                        }
                    }
                    result = new au.l_2(10);
                    break;
                }
                finished = result.b;
            } else {
                while (true) {
                    int current = state.b;
                    int size = bits.b;
                    boolean numericStillValid;
                    numericCheck: {
                        // With 7 or more bits left, the data stays numeric unless bits current to
                        // current+3 are all zero: 0001 keeps it and 0000 leaves. With fewer than 7
                        // bits, it stays numeric only if at least 4 remain.
                        if (current + 7 <= size) {
                            int index = current;
                            while (true) {
                                int checkPosition = current + 3;
                                if (index >= checkPosition) {
                                    numericStillValid = bits.d(checkPosition);
                                    break numericCheck;
                                }
                                if (bits.d(index)) {
                                    break;
                                }
                                index++;
                            }
                            numericStillValid = true;
                        } else {
                            current += 4;
                            if (current > size) {
                                numericStillValid = false;
                            } else {
                                numericStillValid = true;
                            }
                        }
                    }
                    int numericStart = state.b;
                    int numericSize = bits.b;
                    if (numericStillValid) {
                        int numericEnd = numericStart + 7;
                        tf.i_2 numeric;
                        // A short tail holds one 4-bit value v with the cursor at the end of the
                        // data. A v of 0 gives the pair (10, 10), and any other v gives digit v-1
                        // followed by 10. For example, 0101 reads 5, giving digit 4.
                        if (numericEnd > numericSize) {
                            int digit = readBits(numericStart, 4, bits);
                            int end = bits.b;
                            if (digit == 0) {
                                numeric = new tf.i_2(end, 10, 10);
                            } else {
                                numeric = new tf.i_2(end, digit - 1, 10);
                            }
                        } else {
                            // A full 7-bit group minus 8 splits into two base-11 digits: a group
                            // reading 52 gives 44, which becomes 4 and 0.
                            int numericValue = readBits(numericStart, 7, bits) - 8;
                            int firstDigit = numericValue / 11;
                            int secondDigit = numericValue % 11;
                            numeric = new tf.i_2(numericEnd, firstDigit, secondDigit);
                        }
                        int newPosition = numeric.b;
                        state.b = newPosition;
                        int second = numeric.d;
                        int first = numeric.c;
                        // a digit value of 10 stands for FNC1
                        if (first == 10) {
                            tf.h_2 decoded = second == 10 ? new tf.h_2(newPosition, buffer.toString())
                                    : new tf.h_2(newPosition, buffer.toString(), second);
                            result = new au.l_2(decoded, 10, true);
                        } else {
                            // Two real digits are added and decoding goes on. A 10 in the second
                            // slot ends the segment after the first digit.
                            buffer.append(first);
                            if (second != 10) {
                                buffer.append(second);
                                continue;
                            }
                            tf.h_2 decoded = new tf.h_2(state.b, buffer.toString());
                            result = new au.l_2(decoded, 10, true);
                        }
                    } else {
                        // To leave numeric, up to four following bits, stopping at the end of the
                        // data, must all be zero. Then the encoding becomes alphanumeric and the
                        // cursor skips 4. Any set bit keeps the encoding and stops the loop.
                        if (numericStart + 1 <= numericSize) {
                            int offset = 0;
                            while (true) {
                                if (offset < 4) {
                                    int bitPosition = offset + numericStart;
                                    if (bitPosition < bits.b) {
                                        if (bits.d(bitPosition)) {
                                            break;
                                        }
                                        offset++;
                                        continue;
                                    }
                                }
                                state.c = 2;
                                state.b += 4;
                                break;
                            }
                        }
                        result = new au.l_2(10);
                    }
                    finished = result.b;
                    break;
                }
            }
            endPosition = state.b;
        } while ((startPosition != endPosition || finished) && !finished);
        // Only a finished numeric result with a carried digit passes on d. decodeText turns that
        // digit into the next segment's leading text, so 7 becomes "7".
        tf.h_2 lastDecoded = (tf.h_2) result.c;
        if (lastDecoded != null && lastDecoded.e) {
            return new tf.h_2(endPosition, buffer.toString(), lastDecoded.d);
        }
        return new tf.h_2(endPosition, buffer.toString());
    }

    /**
     * Reads the pipeline and request from the triple in extra. requireNonNull makes a missing
     * pipeline, request or primary node throw before any node is touched. The primary node is set
     * up with a() and then given an e0.d_2 carrying the request and 0. The optional secondary node
     * gets null and 1.
     */
    public final void startLoad() {
        j6.b_2.N();
        ObjectTriple holder = (ObjectTriple) this.extra;
        j6.b_2.N();
        e0.a_2 pipeline = (e0.a_2) holder.third;
        Objects.requireNonNull(pipeline);
        d0.e1_2 request = (d0.e1_2) holder.second;
        Objects.requireNonNull(request);
        f0.k0_2 node = pipeline.a;
        Objects.requireNonNull(node);
        node.a();
        // pipeline.a is read again after a() is called, so the listener goes to whatever node that
        // field holds at this point.
        f0.k0_2 currentNode = pipeline.a;
        Objects.requireNonNull(currentNode);
        i0.i_2.d(currentNode.e).g(new e0.d_2(request, 0), h0.e_2.i());
        f0.k0_2 secondaryNode = pipeline.b;
        if (secondaryNode != null) {
            secondaryNode.a();
            i0.i_2.d(pipeline.b.e).g(new e0.d_2(null, 1), h0.e_2.i());
        }
    }
}
