// Stand-in for kotlin-reflect's DescriptorResolverUtils (getAnnotationParameterByName) under its renamed name builder.StructureBuilder.
package builder;

import descriptors.ClassDescriptor;
import descriptors.ValueParameter;
import names.Name;

public final class StructureBuilder {
    private StructureBuilder() {
    }

    /** The annotation class's constructor parameter with this name, or null. */
    public static ValueParameter findParameter(Name name, ClassDescriptor annotationClass) {
        for (ValueParameter parameter : annotationClass.getValueParameters()) {
            if (parameter.getName().equals(name)) {
                return parameter;
            }
        }
        return null;
    }
}
