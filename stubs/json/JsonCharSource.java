// Stand-in for kotlinx-serialization's SerialReader (internal) under the renamed name
// json.JsonCharSource: where the JSON decoder reads its chars from; -1 at the end.
package json;

public interface JsonCharSource {
    int read(char[] buffer, int offset, int length);
}
