// Stand-in for kotlin-reflect's ProtoBuf.Annotation.Argument under its renamed name proto.AnnotationArgument (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package proto;

public class AnnotationArgument {
    public int nameId;
    public AnnotationArgValue value;
}
