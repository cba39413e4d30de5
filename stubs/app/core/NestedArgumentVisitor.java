// Stand-in for kotlin-reflect's visitor of an annotation nested in an array argument
// (AnnotationArrayArgumentVisitor.visitAnnotation), as called from app.core.RssSourceDao: it hands each
// argument on to the annotation's collector and, at the end, adds the finished annotation to the array.
package app.core;

import java.util.ArrayList;
import java.util.List;

import annotations.AnnotationDescriptor;
import engine.ArgumentCollector;
import names.ClassId;
import names.Name;
import values.AnnotationValue;
import visitors.AnnotationVisitor;

public final class NestedArgumentVisitor implements AnnotationVisitor {
    private final ArgumentCollector delegate;
    private final RssSourceDao array;
    private final List<AnnotationDescriptor> result;

    public NestedArgumentVisitor(ArgumentCollector delegate, RssSourceDao array, List<AnnotationDescriptor> result) {
        this.delegate = delegate;
        this.array = array;
        this.result = result;
    }

    @Override
    public void visit(Name name, Object value) {
        delegate.visit(name, value);
    }

    @Override
    public void visitEnum(Name name, ClassId enumClassId, Name enumEntryName) {
        delegate.visitEnum(name, enumClassId, enumEntryName);
    }

    @Override
    public void visitEnd() {
        delegate.visitEnd();
        if (result.size() != 1) {
            throw new IllegalStateException("Expected one nested annotation, got " + result.size());
        }
        ((ArrayList) array.target).add(new AnnotationValue(result.get(0)));
    }
}
