// Stand-in for kotlin-reflect's ClassData under its renamed name classdata.ClassData: a class's metadata with the resolver and version to read it, and its source.
package classdata;

import naming.NameResolver;
import proto.ClassProto;
import resolve.SourceElement;
import versioning.BinaryVersion;

public final class ClassData {
    public final NameResolver nameResolver;
    public final ClassProto classProto;
    public final BinaryVersion metadataVersion;
    public final SourceElement sourceElement;

    public ClassData(NameResolver nameResolver, ClassProto classProto, BinaryVersion metadataVersion, SourceElement sourceElement) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }
}
