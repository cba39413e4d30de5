/*
 * Typed read helpers over a JsonPath context, plus one shared ParseContext. Each read passes the
 * path and a target class to the context's read. getParseContext creates the ParseContext on first
 * use through ProviderFactory(28) and returns that instance afterwards. It fails with
 * NullPointerException if the factory produced null.
 */
package app.parse;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.ParseContext;
import com.jayway.jsonpath.ReadContext;
import app.compose.view.ProviderFactory;

public abstract class JsonPaths {

    public static final String readString(ReadContext receiver, String path) {
        String index = path;
        return receiver.read(index, String.class);
    }

    public static final Boolean readBoolean(ReadContext receiver, String path) {
        String index = path;
        Boolean value = receiver.read(index, boolean.class);
        return value;
    }

    public static final Integer readInteger(ReadContext receiver, String path) {
        String index = path;
        Integer value = receiver.read(index, int.class);
        return value;
    }

    public static final Long readLong(final DocumentContext receiver, final String path) {
        String index = path;
        Long value = receiver.read(index, long.class);
        return value;
    }

    public static final ParseContext getParseContext() {
        Object value = parseContextHolder.getValue();
        value.getClass();
        return (ParseContext) value;
    }

    static {
        // kotlin.lazy defaults to synchronized initialization, so concurrent first calls still
        // create a single instance.
        kotlin.Lazy lazyHolder = kotlin.LazyKt.lazy(new ProviderFactory(28));
        parseContextHolder = lazyHolder;
    }

    public static final kotlin.Lazy parseContextHolder;
}
