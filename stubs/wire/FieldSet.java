// Stand-in for protobuf-lite's FieldSet under the renamed name wire.FieldSet: the extension fields by key, in tag order; writeElement writes one value.
package wire;

import java.nio.charset.StandardCharsets;

import output.CodedWriter;

public class FieldSet {
    public static final FieldSet DEFAULT = new FieldSet();

    public final collect.SortedFields fields = new collect.SortedFields();

    public static void writeElement(CodedWriter writer, FieldType type, Object value) {
        switch (type) {
            case STRING:
                byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                writer.writeVarint(bytes.length);
                writer.out.write(bytes, 0, bytes.length);
                return;
            case BOOL:
                writer.writeVarint(((Boolean) value) ? 1 : 0);
                return;
            default:
                writer.writeVarint(((Number) value).longValue());
        }
    }
}
