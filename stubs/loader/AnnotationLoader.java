// Stand-in for kotlin-reflect's BinaryClassAnnotationAndConstantLoaderImpl under its renamed name loader.AnnotationLoader: starts reading an annotation of a class file against the module's classes.
package loader;

import java.util.List;

import annotations.AnnotationDescriptor;
import descriptors.ModuleDescriptor;
import engine.ArgumentCollector;
import names.ClassId;
import resolve.SourceElement;

public class AnnotationLoader {
    public final ModuleDescriptor module;

    public AnnotationLoader(ModuleDescriptor module) {
        this.module = module;
    }

    /** A visitor for the annotation of class annotationClassId; at its end it adds the annotation to result. */
    public ArgumentCollector loadAnnotation(ClassId annotationClassId, SourceElement source, List<AnnotationDescriptor> result) {
        return new ArgumentCollector(module.findClass(annotationClassId), annotationClassId, this, result, source);
    }

    /** Whether the id is Kotlin's implicit container of repeated annotations. */
    public boolean isRepeatableContainer(ClassId classId) {
        return "kotlin.jvm.internal".equals(classId.packageFqName) && "RepeatableContainer".equals(classId.relativeClassName);
    }
}
