/*
 * Holds an integer kind and a string tag, and different methods read the tag in different roles:
 * Android log tag, join separator, text to match, parent directory or codec string. The LazyLogger
 * and failure methods wrap the message supplier, plus any cause, in an event configurer and pass
 * it to log. log asks Android whether the tag is loggable at the mapped priority and only then
 * hands the configurer a new LogEvent. The static Dolby Vision factory reads configuration bytes
 * and returns an instance whose tag is the codec string.
 */
package app.compat;

import android.text.TextUtils;
import android.util.Log;


import errors.FailureListener;

import events.MessageEventConfigurer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import logging.CauseEventConfigurer;
import logging.LazyLogger;
import logging.LogEvent;
import logging.LogLevel;

import media.ReaderOwner;

import support.Unreachable;

import text.AwaitDeferredCoroutine;
import text.EmojiInfo;

import util.Checks;

public final class CodecLogger implements FailureListener, LazyLogger, AwaitDeferredCoroutine {

    // Selects which of the shared behaviours this instance provides.
    public final int kind;
    public String tag;

    public CodecLogger(int kind) {
        this.kind = kind;
    }

    public CodecLogger(String str) {
        this.kind = 11;
        // getClass() throws NullPointerException for a null argument, so this constructor never
        // stores a null tag.
        str.getClass();
        this.tag = str;
    }

    public CodecLogger(String str, int kind) {
        this.kind = kind;
        this.tag = str;
    }

    // Builds a Dolby Vision codec string such as "dvhe.05.06" from the profile and level bits.
    public static CodecLogger fromDolbyVisionConfig(ReaderOwner reader) {
        String str;
        // The first two bytes are skipped, and the profile and level come from the next two.
        reader.skip(2);
        int profileByte = reader.readUnsignedByte();
        int profile = profileByte >> 1;
        // Level is the top five bits of the second byte, with the profile byte's low bit as bit 5,
        // so it ranges from 0 to 63. For example, bytes 0x10 then 0x50 give profile 8 and level
        // (80 >> 3) & 0x1f = 10.
        int level = ((reader.readUnsignedByte() >> 3) & 0x1f) | ((profileByte & 1) << 5);
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            str = "dvhe";
        } else if (profile == 9) {
            str = "dvav";
        } else if (profile == 10) {
            str = "dav1";
        } else {
            // Profiles other than 4, 5, 7, 8, 9 and 10 yield null, so callers must check the
            // result.
            return null;
        }
        // Values below ten are zero padded to two digits, so profile 8 with level 10 gives
        // "dvhe.08.10" and profile 10 with level 3 gives "dav1.10.03".
        String codecs = str + (profile < 10 ? ".0" : ".") + profile + (level < 10 ? ".0" : ".") + level;
        // toString returns the tag only for kind 8, so this kind 6 instance prints the default
        // Object form.
        return new CodecLogger(codecs, 6);
    }

    // Appends the elements to the builder, separated by the tag.
    public void join(StringBuilder sb2, Iterator it) {
        try {
            // An empty iterator appends nothing, and n elements get n - 1 separators because the
            // tag is written only between elements.
            if (it.hasNext()) {
                Object next = it.next();
                // A null element fails here with NullPointerException before any of it is
                // appended.
                next.getClass();
                ((Appendable) sb2).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb2).append((CharSequence) this.tag);
                    Object next2 = it.next();
                    next2.getClass();
                    ((Appendable) sb2).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // Appendable.append declares IOException even though StringBuilder does not throw it,
            // so the handler passes it to Checks.onIoException.
            Checks.onIoException(e);
        }
    }

    public void log(LogLevel level, Function1 callback) {
        boolean isLoggable;
        String str = this.tag;
        // Ordinals 0 to 4 map to Android priorities 2 to 6 (Log.VERBOSE through Log.ERROR), so
        // Log.isLoggable decides per tag whether the level is enabled.
        switch (level.ordinal()) {
            case 0:
                isLoggable = Log.isLoggable(str, 2);
                break;
            case 1:
                isLoggable = Log.isLoggable(str, 3);
                break;
            case 2:
                isLoggable = Log.isLoggable(str, 4);
                break;
            case 3:
                isLoggable = Log.isLoggable(str, 5);
                break;
            case 4:
                isLoggable = Log.isLoggable(str, 6);
                break;
            case 5:
                // The last level is never logged.
                isLoggable = false;
                break;
            default:
                // Any other ordinal goes to Unreachable.fail without invoking the callback.
                Unreachable.fail();
                return;
        }
        if (isLoggable) {
            // The callback runs only when the level is loggable, so nothing in it executes for
            // disabled levels.
            callback.invoke(new LogEvent());
            switch (level.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    return;
                default:
                    Unreachable.fail();
                    return;
            }
        }
    }

    @Override // LazyLogger
    public void debug(Function0 function0) {
        logDebug(function0, null);
    }

    @Override // LazyLogger
    public void error(Function0 function0, Throwable th2) {
        // The third configurer argument is 1 for error calls, 0 for debug-level calls and 2 for
        // warn calls.
        log(LogLevel.ERROR, new CauseEventConfigurer(function0, th2, 1));
    }

    @Override // LazyLogger
    public void warn(Function0 function0) {
        logWarn(function0, null);
    }

    @Override // LazyLogger
    public void trace(Function0 function0) {
        // Trace and info use MessageEventConfigurer, which carries no cause; trace passes 1 and
        // info passes 2.
        log(LogLevel.TRACE, new MessageEventConfigurer(1, function0));
    }

    @Override // FailureListener
    public void onFailure(Throwable th2, Function0 serverFactorySupplier) {
        // Failures are logged at DEBUG, not ERROR, with the throwable attached as the cause.
        log(LogLevel.DEBUG, new CauseEventConfigurer(serverFactorySupplier, th2, 0));
    }

    @Override // AwaitDeferredCoroutine
    public Object getResult() {
        return this;
    }

    public void logDebug(Function0 function0, Throwable th2) {
        log(LogLevel.DEBUG, new CauseEventConfigurer(function0, th2, 0));
    }

    public void logError(Function0 function0, Throwable th2) {
        log(LogLevel.ERROR, new CauseEventConfigurer(function0, th2, 1));
    }

    public void logWarn(Function0 function0, Throwable th2) {
        log(LogLevel.WARN, new CauseEventConfigurer(function0, th2, 2));
    }

    @Override
    public boolean handleMatch(CharSequence charSequence, int start, int end, EmojiInfo emojiInfo) {
        // Only the matched range [start, end) is compared with the tag, and a mismatch returns
        // true with emojiInfo untouched.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.tag)) {
            return true;
        }
        // Keeps the low two flag bits, clears every higher bit and sets bit 2; for example, flags
        // 11 becomes (11 & 3) | 4 = 7.
        emojiInfo.flags = (emojiInfo.flags & 3) | 4;
        return false;
    }

    @Override
    public InputStream openStream(String str) throws FileNotFoundException {
        // The tag is the parent directory and str the child path, and a missing or unopenable file
        // raises FileNotFoundException.
        return new FileInputStream(new File(this.tag, str));
    }

    @Override // LazyLogger
    public void error(Function0 function0) {
        logError(function0, null);
    }

    public String toString() {
        String str;
        // Only kind 8 prints the tag, and every other kind, including 6 and 11, falls back to
        // Object.toString.
        switch (this.kind) {
            case 8:
                str = this.tag;
                break;
            default:
                str = super.toString();
                break;
        }
        return str;
    }

    @Override // LazyLogger
    public void info(Function0 function0) {
        log(LogLevel.INFO, new MessageEventConfigurer(2, function0));
    }

    @Override // LazyLogger
    public void warn(Function0 function0, Throwable th2) {
        logWarn(function0, th2);
    }
}
