// Stand-in for protobuf-lite's GeneratedMessageLite.ExtensionDescriptor under the renamed name wire.FieldKey: a field's number, type and whether it repeats.
package wire;

public class FieldKey {
    public final int tag;
    public final FieldType type;
    public final boolean repeated;

    public FieldKey(int tag, FieldType type, boolean repeated) {
        this.tag = tag;
        this.type = type;
        this.repeated = repeated;
    }
}
