// Stand-in for the two default readers json-smart's JsonReader holds (DEFAULT and DEFAULT_ORDERED), as TypeReader
// reads them under the renamed names plainMapReader and orderedMapReader. There is one per ImageDecoder (the
// JsonReader); of(null) gives an empty one.
package app.json.reader;

import java.util.Map;
import java.util.WeakHashMap;

import app.core.ImageDecoder;

public final class ReaderRegistry {
    private static final Map<ImageDecoder, ReaderRegistry> REGISTRIES = new WeakHashMap<>();

    public TypeReader plainMapReader;
    public TypeReader orderedMapReader;

    static ReaderRegistry of(ImageDecoder decoder) {
        if (decoder == null) {
            return new ReaderRegistry();
        }
        synchronized (REGISTRIES) {
            return REGISTRIES.computeIfAbsent(decoder, d -> new ReaderRegistry());
        }
    }

    /**
     * The JsonReader builds DEFAULT while its helper slot is still empty and stores it there, then builds
     * DEFAULT_ORDERED while only its extra slot is empty and stores it there; a reader built in either state takes
     * that place here.
     */
    void register(ImageDecoder decoder, TypeReader reader) {
        if (decoder.helper == null && plainMapReader == null) {
            plainMapReader = reader;
        } else if (decoder.helper != null && decoder.extra == null && orderedMapReader == null) {
            orderedMapReader = reader;
        }
    }
}
