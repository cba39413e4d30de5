// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor under its renamed name visitors.AnnotationVisitor: receives the named arguments of one annotation.
package visitors;

import names.ClassId;
import names.Name;

public interface AnnotationVisitor {
    void visit(Name name, Object value);

    void visitEnum(Name name, ClassId enumClassId, Name enumEntryName);

    void visitEnd();
}
