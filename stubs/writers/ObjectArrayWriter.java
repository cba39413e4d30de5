// Stand-in for json-smart's ArraysMapper.GenericMapper under the renamed name writers.ObjectArrayWriter: apply turns
// a parsed JSON array (a List) into an array of the given array class's component type.
package writers;

import java.lang.reflect.Array;
import java.util.List;

import app.core.ImageDecoder;
import app.json.reader.TypeReader;

public class ObjectArrayWriter extends TypeReader {
    private final Class<?> componentType;

    public ObjectArrayWriter(ImageDecoder base, Class<?> arrayType) {
        super(base);
        this.componentType = arrayType.getComponentType();
    }

    @Override
    public Object apply(Object value) {
        List<?> list = (List<?>) value;
        Object array = Array.newInstance(componentType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }
}
