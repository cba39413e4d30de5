// Stand-in for json-smart's DefaultMapperCollection under the renamed name writers.CollectionWriter: reads JSON
// objects and arrays into new instances of the given Map or List class, nested values with the same reader.
package writers;

import java.util.List;
import java.util.Map;

import app.core.ImageDecoder;
import app.json.reader.TypeReader;

public class CollectionWriter extends TypeReader {
    private final Class<?> type;

    public CollectionWriter(ImageDecoder base, Class<?> type) {
        super(base);
        this.type = type;
    }

    private Object newInstance() {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can not create " + type.getName(), e);
        }
    }

    @Override
    public TypeReader startObject(String key) {
        return this;
    }

    @Override
    public TypeReader startArray(String key) {
        return this;
    }

    @Override
    public Object createObject() {
        return newInstance();
    }

    @Override
    public Object createArray() {
        return newInstance();
    }

    @Override
    public void setValue(Object current, String key, Object value) {
        ((Map<String, Object>) current).put(key, value);
    }

    @Override
    public void addValue(Object current, Object value) {
        ((List<Object>) current).add(value);
    }
}
