// Stand-in for kotlin-reflect's ProtoBuf.Class under its renamed name proto.ClassProto: a class entry of Kotlin metadata (fqNameIndex points into the name table).
package proto;

public final class ClassProto {
    public final int fqNameIndex;

    public ClassProto(int fqNameIndex) {
        this.fqNameIndex = fqNameIndex;
    }
}
