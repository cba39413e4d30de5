// Stand-in for kotlin-reflect's AnnotationDeserializer's WhenMappings under its renamed name deserialization.ArgumentWhenMappings (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package deserialization;

public final class ArgumentWhenMappings {
    /** proto.ArgValueType's ordinal to its case (1 to 13). */
    public static final int[] $SwitchMap$proto$ArgValueType = new int[proto.ArgValueType.values().length];

    static {
        for (int i = 0; i < $SwitchMap$proto$ArgValueType.length; i++) $SwitchMap$proto$ArgValueType[i] = i + 1;
    }

    private ArgumentWhenMappings() {
    }
}
