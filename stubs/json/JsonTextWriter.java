// Stand-in for kotlinx-serialization's JsonWriter (internal) under the renamed name
// json.JsonTextWriter: where the JSON encoder writes its text.
package json;

public interface JsonTextWriter {
    void writeLong(long value);

    void writeChar(char c);

    void write(String text);

    void writeQuoted(String text);

    void release();
}
