// Stand-in for protobuf-lite's WireFormat.FieldType under the renamed name wire.FieldType: a field type and its wire type.
package wire;

public enum FieldType {
    INT64(0),
    INT32(0),
    BOOL(0),
    STRING(2),
    GROUP(3),
    MESSAGE(2),
    BYTES(2),
    ENUM(0);

    public final int wireType;

    FieldType(int wireType) {
        this.wireType = wireType;
    }
}
