// Stand-in for kotlin-reflect's ClassDescriptor under its renamed name descriptors.ClassDescriptor: an annotation class, with the parameters of its constructor.
package descriptors;

import java.util.List;

public interface ClassDescriptor {
    /** The value parameters of the class's constructor (an annotation class has one). */
    List<ValueParameter> getValueParameters();
}
