/*
 * Collects static helpers that build an exception message from their arguments and throw it, next
 * to a few small platform accessors, and gives minimal bodies to the methods of the several
 * interfaces it implements. The throw helpers are declared void but never return normally. The
 * checked IOException and InvalidKeySpecException leave through sneakyThrow, so neither helper
 * needs a throws clause.
 */
package app.mcp2;

import android.icu.number.LocalizedNumberFormatter;
import android.media.metrics.LogSessionId;
import android.view.WindowManager;

import async.AwaitDeferredCoroutine;

import events.Event;

import handlers.ValueHandler;

import io.modelcontextprotocol.kotlin.sdk.types.ResourceTemplate;
import io.modelcontextprotocol.kotlin.sdk.utils.PathSegmentTemplateMatcher;
import io.modelcontextprotocol.kotlin.sdk.utils.ResourceTemplateMatcher;
import io.modelcontextprotocol.kotlin.sdk.utils.ResourceTemplateMatcherFactory;

import java.io.IOException;
import java.security.spec.InvalidKeySpecException;

import kotlinx.serialization.SerializationException;

import tasks.Cancellable;

import ui.ComposeViewNode;
import ui.SheetState;

public final class Preconditions implements Cancellable, SheetState, ComposeViewNode, ResourceTemplateMatcherFactory, ValueHandler {
    public static LocalizedNumberFormatter asLocalizedNumberFormatter(Object value) {
        return (LocalizedNumberFormatter) value;
    }

    public static LogSessionId noneLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    /**
     * capacity only presizes the builder; the text is message followed by index, so (16, 7,
     * "index: ") gives "index: 7".
     */
    public static void throwIndexOutOfBounds(int capacity, int index, Object message) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(message).append(index).toString());
    }

    /**
     * With streamLength 10 and contentLength 12 the message reads "Content-Length (12) and stream
     * length (10) disagree".
     */
    public static void throwLengthMismatch(int streamLength, long contentLength) {
        throw sneakyThrow(new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree"));
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * message.toString() runs first, so a null message throws NullPointerException instead.
     */
    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // Concatenating onto "" makes null arguments print as "null" instead of failing.
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalStateWithTwo(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    /**
     * The prefix comes first and a closing quote is appended, so ("x", "Unknown key '") gives
     * "Unknown key 'x'".
     */
    public static void throwIllegalStateQuoted(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append('\'').toString();
        throw new IllegalStateException(message);
    }

    /**
     * A period ends the message, e.g. ("Step must be positive, was: ", 0) gives "Step must be
     * positive, was: 0.".
     */
    public static void throwIllegalArgumentWithPeriod(String prefix, int value) {
        String message = new StringBuilder(prefix).append(value).append('.').toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithThree(String prefix, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgumentWithChar(String prefix, Object first, Object second, Object third, int suffix) {
        // suffix is cast to char and appended last, so 46 adds '.'.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char) suffix)
                .toString());
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(message, cause);
    }

    /**
     * The caller's builder is changed in place before the throw.
     */
    public static void throwIllegalStateWithComma(StringBuilder builder, Object value) {
        builder.append(", ");
        builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIllegalStateAppending(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwInvalidKeySpec(Object message) {
        // Goes through sneakyThrow, so the checked exception needs no throws clause here.
        throw sneakyThrow(new InvalidKeySpecException(message.toString()));
    }

    public static void throwSerialization(Object value, String prefix) {
        // SerializationException is unchecked, so it is thrown directly.
        throw new SerializationException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    @Override // ui.SheetState
    public boolean isEqual(int first, int second, int third, int fourth, int fifth) {
        // Always false, whatever the five arguments.
        return false;
    }

    @Override // ui.ComposeViewNode
    public void attach(Object conn, AwaitDeferredCoroutine newState) {
        // Only the cast runs: a non-null conn that is not an Event fails with ClassCastException,
        // and anything else has no effect.
        Event event = (Event) conn;
    }

    @Override
    public void cancel() {
    }

    @Override // io.modelcontextprotocol.kotlin.sdk.utils.ResourceTemplateMatcherFactory
    public ResourceTemplateMatcher create(ResourceTemplate resourceTemplate) {
        // Each call builds a new PathSegmentTemplateMatcher for the given template.
        return new PathSegmentTemplateMatcher(resourceTemplate);
    }

    @Override
    public void invoke(Object value) {
        // As in attach, only the cast to Event has any effect.
        Event event = (Event) value;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original Throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
