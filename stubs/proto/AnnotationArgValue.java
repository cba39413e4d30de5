// Stand-in for kotlin-reflect's ProtoBuf.Annotation.Argument.Value under its renamed name proto.AnnotationArgValue (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package proto;

import java.util.ArrayList;
import java.util.List;

public class AnnotationArgValue {
    public int flags;
    public ArgValueType type;
    public long intValue;
    public float floatValue;
    public double doubleValue;
    public int stringValue;
    public int classId;
    public int enumValueId;
    public AnnotationProto annotation;
    public List arrayElements = new ArrayList();
    public int arrayDimensionCount;
}
