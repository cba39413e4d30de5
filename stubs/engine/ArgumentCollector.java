// Stand-in for kotlin-reflect's annotation argument visitor of BinaryClassAnnotationAndConstantLoaderImpl.loadAnnotation under its renamed name engine.ArgumentCollector: collects one annotation's arguments and adds its AnnotationDescriptor to result at the end.
package engine;

import java.util.HashMap;
import java.util.List;

import annotations.AnnotationDescriptor;
import descriptors.ClassDescriptor;
import loader.AnnotationLoader;
import names.ClassId;
import names.Name;
import resolve.SourceElement;
import values.ConstantValue;
import values.ConstantValueFactory;
import values.EnumValue;
import values.ErrorValue;
import visitors.AnnotationVisitor;

public final class ArgumentCollector implements AnnotationVisitor {
    public final ClassDescriptor annotationClass;
    public final HashMap<Name, ConstantValue> arguments = new HashMap<>();
    public final AnnotationLoader loader;
    public final ClassId classId;
    public final List<AnnotationDescriptor> result;
    public final SourceElement source;

    public ArgumentCollector(ClassDescriptor annotationClass, ClassId classId, AnnotationLoader loader,
            List<AnnotationDescriptor> result, SourceElement source) {
        this.annotationClass = annotationClass;
        this.classId = classId;
        this.loader = loader;
        this.result = result;
        this.source = source;
    }

    @Override
    public void visit(Name name, Object value) {
        if (name == null) {
            return;
        }
        ConstantValue constant = ConstantValueFactory.create(value, loader.module);
        arguments.put(name, constant != null ? constant : new ErrorValue("Unsupported annotation argument: " + name));
    }

    @Override
    public void visitEnum(Name name, ClassId enumClassId, Name enumEntryName) {
        if (name != null) {
            arguments.put(name, new EnumValue(enumClassId, enumEntryName));
        }
    }

    @Override
    public void visitEnd() {
        result.add(new AnnotationDescriptor(annotationClass, arguments, source));
    }
}
