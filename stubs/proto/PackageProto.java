// Stand-in for kotlin-reflect's ProtoBuf.PackageFragment under its renamed name proto.PackageProto: the classes a metadata package fragment holds.
package proto;

import java.util.List;

public final class PackageProto {
    public final List<ClassProto> classList;

    public PackageProto(List<ClassProto> classList) {
        this.classList = classList;
    }
}
