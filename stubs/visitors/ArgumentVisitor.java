// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor under its renamed name visitors.ArgumentVisitor: receives the elements of one array argument (createVisitor = visitAnnotation, finish = visitEnd, visitConstant = visit, visitArray = visitClassLiteral).
package visitors;

import names.ClassId;
import names.Name;
import values.ClassLiteral;

public interface ArgumentVisitor {
    AnnotationVisitor createVisitor(ClassId classId);

    void finish();

    void visitEnum(ClassId enumClassId, Name enumEntryName);

    void visitConstant(Object value);

    void visitArray(ClassLiteral value);
}
