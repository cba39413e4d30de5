// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableMessage under the renamed name wire.MessageFields: its extension fields.
package wire;

public class MessageFields {
    public final FieldSet fieldSet = new FieldSet();
}
