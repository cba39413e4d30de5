// Stand-in for protobuf-lite's CodedOutputStream under the renamed name output.CodedWriter: tags and varints written to a byte stream.
package output;

import java.io.ByteArrayOutputStream;

public class CodedWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeTag(int number, int wireType) {
        writeVarint((number << 3) | wireType);
    }

    public void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
