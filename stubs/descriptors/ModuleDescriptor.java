// Stand-in for kotlin-reflect's ModuleDescriptor under its renamed name descriptors.ModuleDescriptor: finds the classes an annotation names.
package descriptors;

import names.ClassId;

public interface ModuleDescriptor {
    /** The class with this id across the module's dependencies. */
    ClassDescriptor findClass(ClassId classId);
}
