// Stand-in for kotlin-reflect's AnnotationValue under its renamed name constants.AnnotationConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class AnnotationConstant extends ConstantValue {
    public AnnotationConstant(Object value) {
        super(value);
    }
}
