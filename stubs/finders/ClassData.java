// Stand-in for kotlin-reflect's ClassData under the renamed name finders.ClassData: a class's metadata and source.
package finders;

public final class ClassData {
    public final Object classProto;
    public final Object source;

    public ClassData(Object classProto, Object source) {
        this.classProto = classProto;
        this.source = source;
    }
}
