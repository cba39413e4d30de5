/*
 * Static helpers build a message by appending values after a prefix and then throw a specific
 * exception, so callers raise it in one call. Each helper exits only by throwing. The instances
 * implement several small interfaces. transform, createParsers and construct switch on kind to
 * pick their result, while accept and scale behave the same for every kind.
 */
package app.compat;

import app.dispatch.DispatchResult;
import app.dispatch.DispatchSource;
import app.dispatch.StreamParser;

import android.app.ForegroundServiceStartNotAllowedException;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.jayway.jsonpath.InvalidPathException;

import consumers.ValueConsumer;

import container.ContainerParser;
import container.ParserFactory;

import format.FormatInfo;
import format.ParserSettings;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import mapping.Mapper;

import media.MediaComponent;

import org.bouncycastle.asn1.ASN1Exception;
import org.bouncycastle.asn1.ASN1ParsingException;

import parsers.DefaultParser;

import volume.VolumeCurve;

public final class ErrorThrower implements Mapper, ValueConsumer, ParserFactory, ObjectConstructor, VolumeCurve, MediaComponent {

    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    public ErrorThrower(int kind) {
        this.kind = kind;
    }

    public ErrorThrower(DispatchSource source) {
        // The source argument is not kept; this constructor only fixes kind at 3, which transform
        // treats as a pass-through.
        this.kind = 3;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwTruncatedDefLength(int length, int remaining) throws EOFException {
        // For length 10 and remaining 4 the message reads "DEF length 10 object truncated by 4".
        String message = "DEF length " + length + " object truncated by " + remaining;
        throw new EOFException(message);
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        // The prefix is passed last but written first, followed by first and then second, and
        // append(Object) writes null as "null".
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwJsonIo(Object value, String prefix) {
        // value.toString() is called directly, so a null value raises NullPointerException instead
        // of the JsonIOException.
        throw new JsonIOException(new StringBuilder(prefix).append(value.toString()).toString());
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third, Object fourth, Object fifth) {
        // All five values follow the prefix in parameter order.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).append(fifth)
                .toString());
    }

    public static void throwAsn1Parsing(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        // The cause is kept on the thrown exception.
        throw new ASN1ParsingException(message, cause);
    }

    public static boolean isForegroundServiceStartNotAllowed(Object obj) {
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }

    public static void raiseIllegalState(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    // Throws an IOException without declaring it.
    public static void throwIoException(Object value, String prefix) {
        try {
            String message = new StringBuilder(prefix).append(value).toString();
            // The catch takes the IOException just thrown and hands it to sneakyThrow, which
            // rethrows that same object; the throw in front only tells the compiler the method
            // ends there.
            throw new IOException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void throwIllegalArgument(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwInvalidPath(Object value, String prefix) {
        throw new InvalidPathException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwAsn1(Object value, String prefix) throws ASN1Exception {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new ASN1ParsingException(message); // ASN1Exception(String) is package-private in the served jar
    }

    @Override // Mapper
    public Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                // The list is cast but not used, so a non-List input fails with ClassCastException
                // and any List maps to null.
                List list = (List) obj;
                return null;
            case 1:
                return ((FormatInfo) obj).primary;
            case 2:
                return ((FormatInfo) obj).secondary;
            default:
                // Kinds other than 0, 1 and 2, such as the 3 set by the DispatchSource
                // constructor, return the input itself after a cast to DispatchResult.
                return (DispatchResult) obj;
        }
    }

    /**
     * Every kind shuts down the given executor, which lets queued tasks finish but accepts no new
     * ones.
     */
    @Override // ValueConsumer
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override // ParserFactory
    public ContainerParser[] createParsers() {
        // A new array is built on each call: kind 5 gets a StreamParser with default settings and
        // 16, and every other kind gets a DefaultParser.
        switch (this.kind) {
            case 5:
                return new ContainerParser[]{new StreamParser(ParserSettings.DEFAULT, 16)};
            default:
                return new ContainerParser[]{new DefaultParser()};
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Kinds 10 to 17 each pick their own key, and every other kind gets the default key.
        switch (this.kind) {
            case 10:
                return served.InJar.lambda("ConstructorConstructor.p");
            case 11:
                return served.InJar.lambda("ConstructorConstructor.c");
            case 12:
                return served.InJar.lambda("ConstructorConstructor.j");
            case 13:
                return served.InJar.lambda("ConstructorConstructor.a");
            case 14:
                return served.InJar.lambda("ConstructorConstructor.h");
            case 15:
                return served.InJar.lambda("ConstructorConstructor.b");
            case 16:
                return served.InJar.lambda("ConstructorConstructor.l");
            case 17:
                return served.InJar.lambda("ConstructorConstructor.r");
            default:
                return served.InJar.lambda("ConstructorConstructor.t");
        }
    }

    @Override // VolumeCurve
    public float scale(float volumeFactor) {
        // The curve is the identity, so a factor of 0.5 comes back as 0.5.
        return volumeFactor;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable,
     * checked or not, escapes unchanged; the RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
