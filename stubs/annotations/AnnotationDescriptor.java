// Stand-in for kotlin-reflect's AnnotationDescriptor under its renamed name annotations.AnnotationDescriptor: an annotation's class, its arguments by name, and its source.
package annotations;

import java.util.Map;

import descriptors.ClassDescriptor;
import names.Name;
import resolve.SourceElement;
import values.ConstantValue;

public final class AnnotationDescriptor {
    public final ClassDescriptor annotationClass;
    public final Map<Name, ConstantValue> allValueArguments;
    public final SourceElement source;

    public AnnotationDescriptor(ClassDescriptor annotationClass, Map<Name, ConstantValue> allValueArguments, SourceElement source) {
        this.annotationClass = annotationClass;
        this.allValueArguments = allValueArguments;
        this.source = source;
    }

    @Override
    public String toString() {
        return "AnnotationDescriptor(" + annotationClass + ", " + allValueArguments + ")";
    }
}
