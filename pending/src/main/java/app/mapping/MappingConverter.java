/*
 * Converts values read through a JsonPath Configuration into a requested Java type. Scalars go
 * through a static table that maps each supported target class to an ObjectMapperAdapter, whose
 * kind picks the conversion. Map and List values are written back to JSON text with the
 * configuration's provider, then parsed again with a type reader for the target class. Each
 * instance reaches the table through the provider holder built in its constructor.
 */
package app.mapping;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.spi.mapper.MappingException;

import app.core.ImageDecoder;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.bridge.DispatchHolder;

import app.holder.ValueHolder;

import app.json.JsonStyle;
import app.json.JsonValues;
import app.json.parser.JsonTextParser;
import app.json.parser.StringSourceParser;
import app.json.reader.TypeReader;

public final class MappingConverter implements ValueConverter {
    /**
     * Filled once in the static block and read by every instance through its provider.
     */
    public static final ImageDecoder converters;
    public final ValueHolder provider;

    static {
        ImageDecoder imageDecoder = new ImageDecoder(7);
        converters = imageDecoder;
        // Boxed and primitive forms share an adapter kind: 7 long, 6 int, 4 double, 5 float, 0
        // BigDecimal, 8 String, 3 Date, 1 BigInteger, 2 boolean.
        imageDecoder.registerAdapter(Long.class, new ObjectMapperAdapter(null, 7));
        imageDecoder.registerAdapter(Long.TYPE, new ObjectMapperAdapter(null, 7));
        imageDecoder.registerAdapter(Integer.class, new ObjectMapperAdapter(null, 6));
        imageDecoder.registerAdapter(Integer.TYPE, new ObjectMapperAdapter(null, 6));
        imageDecoder.registerAdapter(Double.class, new ObjectMapperAdapter(null, 4));
        imageDecoder.registerAdapter(Double.TYPE, new ObjectMapperAdapter(null, 4));
        imageDecoder.registerAdapter(Float.class, new ObjectMapperAdapter(null, 5));
        imageDecoder.registerAdapter(Float.TYPE, new ObjectMapperAdapter(null, 5));
        imageDecoder.registerAdapter(BigDecimal.class, new ObjectMapperAdapter(null, 0));
        imageDecoder.registerAdapter(String.class, new ObjectMapperAdapter(null, 8));
        imageDecoder.registerAdapter(Date.class, new ObjectMapperAdapter(null, 3));
        imageDecoder.registerAdapter(BigInteger.class, new ObjectMapperAdapter(null, 1));
        imageDecoder.registerAdapter(Boolean.TYPE, new ObjectMapperAdapter(null, 2));
    }

    public MappingConverter() {
        ValueHolder provider;
        // Wraps the shared table, and convert later reads it back through provider.value.
        provider = new ValueHolder(converters, 2);

        this.provider = provider;
    }

    @Override
    public final Object convert(Object obj, Class cls, Configuration configuration) {
        if (obj == null) {
            return null;
        }
        // A value already of the target type, such as an Integer asked for as Number, is returned
        // unchanged.
        if (cls.isAssignableFrom(obj.getClass())) {
            return obj;
        }
        String json;
        try {
            // These getClass calls throw NullPointerException when the configuration has no JSON
            // provider, and the catch below rethrows that as MappingException.
            configuration.jsonProvider().getClass();
            if (!(obj instanceof Map)) {
                configuration.jsonProvider().getClass();
                if (!(obj instanceof List)) {
                    // Scalars use the adapter looked up for cls. For example, Integer 5 asked for
                    // as Long.class selects kind 7 and returns 5L.
                    return ((ImageDecoder) this.provider.value).getTypeAdapter(cls).apply(obj);
                }
            }
            // The provider must be a DispatchHolder, or the cast fails and surfaces as
            // MappingException.
            json = ((DispatchHolder) configuration.jsonProvider()).toJsonString(obj);
            JsonStyle style = JsonValues.defaultStyle;
        } catch (Exception e) {
            throw new MappingException(e);
        }
        // Maps and lists are serialized and parsed again into the target type.
        try {
            int mode = JsonTextParser.defaultMode;
            JsonTextParser parser = new JsonTextParser(mode);
            // The reader for cls comes from JsonValues.defaultReader, not from the converter
            // table.
            TypeReader reader = JsonValues.defaultReader.getTypeAdapter(cls);
            StringSourceParser stringParser = parser.stringParser;
            // The string parser is created lazily and cached on the parser before its input and
            // length are set.
            if (stringParser == null) {
                stringParser = new StringSourceParser(mode);
                parser.stringParser = stringParser;
            }
            stringParser.input = json;
            stringParser.length = json.length();
            return stringParser.parse(reader);
        } catch (Exception unused) {
            return null;
        }
    }
}
