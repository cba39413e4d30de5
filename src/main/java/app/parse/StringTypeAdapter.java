// Gson adapter of String fields that also takes other JSON values: a number or boolean reads as its
// text, an object or array as its JSON text, null as null. Strings are written as usual.
package app.parse;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case NULL:
                reader.nextNull();
                return null;
            case BOOLEAN:
                return Boolean.toString(reader.nextBoolean());
            case BEGIN_OBJECT:
            case BEGIN_ARRAY:
                JsonElement element = JsonParser.parseReader(reader);
                return element.toString();
            default:
                // Strings and numbers: nextString gives a number's text as written.
                return reader.nextString();
        }
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        writer.value(value);
    }
}
