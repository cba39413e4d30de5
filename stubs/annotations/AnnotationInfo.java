// Stand-in for kotlin-reflect's AnnotationDescriptorImpl under its renamed name annotations.AnnotationInfo (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package annotations;

import java.util.Map;

import descriptors.SourceElement;
import types.SimpleTypeNode;

public class AnnotationInfo {
    public final SimpleTypeNode type;
    public final Map arguments;
    public final SourceElement source;

    public AnnotationInfo(SimpleTypeNode type, Map arguments, SourceElement source) {
        this.type = type;
        this.arguments = arguments;
        this.source = source;
    }
}
