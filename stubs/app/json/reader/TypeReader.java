// Stand-in for json-smart's JsonReaderI under the renamed name app.json.reader.TypeReader: the parser's callbacks
// (startObject/startArray give the reader for a nested value, createObject/createArray make containers,
// setValue/addValue fill them) and apply (convert). As in json-smart, a reader that does not handle a callback
// throws; apply returns the value as it is.
package app.json.reader;

import app.core.ImageDecoder;
import writers.TypeWriter;

public abstract class TypeReader implements TypeWriter {
    public final ReaderRegistry registry;

    protected TypeReader(ImageDecoder base) {
        registry = ReaderRegistry.of(base);
        if (base != null) {
            registry.register(base, this);
        }
    }

    private RuntimeException notHandled(String call) {
        return new UnsupportedOperationException("Invalid or non Implemented status " + call + " in " + getClass());
    }

    public TypeReader startObject(String key) {
        throw notHandled("startObject(String key) key=" + key);
    }

    public TypeReader startArray(String key) {
        throw notHandled("startArray(String key) key=" + key);
    }

    public void setValue(Object current, String key, Object value) {
        throw notHandled("setValue(Object current, String key, Object value) key=" + key);
    }

    public void addValue(Object current, Object value) {
        throw notHandled("addValue(Object current, Object value)");
    }

    public Object createObject() {
        throw notHandled("createObject()");
    }

    public Object createArray() {
        throw notHandled("createArray()");
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
