// Stand-in for kotlin-reflect's ProtoBuf.Annotation under its renamed name proto.AnnotationProto (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package proto;

import java.util.ArrayList;
import java.util.List;

public class AnnotationProto {
    public int id;
    public List arguments = new ArrayList();
}
