// Stand-in for protobuf-lite's MessageLite (as a group) under the renamed name wire.GroupMessage.
package wire;

import output.CodedWriter;

public interface GroupMessage {
    void writeTo(CodedWriter writer);
}
