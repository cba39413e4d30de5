// Stand-in for kotlin-reflect's ModuleDescriptor under its renamed name descriptors.ModuleInfo (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descriptors;

import builtins.BuiltIns;

public interface ModuleInfo {
    BuiltIns getBuiltIns();
}
