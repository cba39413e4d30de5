// Stand-in for kotlin-reflect's AnnotationValue under its renamed name values.AnnotationValue: an annotation used as an argument (value is its AnnotationDescriptor).
package values;

import annotations.AnnotationDescriptor;

public final class AnnotationValue extends ConstantValue {
    public AnnotationValue(AnnotationDescriptor value) {
        super(value);
    }
}
