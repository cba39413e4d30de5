// Stand-in for kotlin-reflect's ValueParameterDescriptor under its renamed name descriptors.ValueParameter: a constructor parameter's name and type.
package descriptors;

import names.Name;

public interface ValueParameter {
    Name getName();

    Object getType();
}
