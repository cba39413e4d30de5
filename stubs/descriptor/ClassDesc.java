// Stand-in for kotlin-reflect's ClassDescriptor under the renamed name descriptor.ClassDesc: a
// class, with the scope of the classifiers declared in it.
package descriptor;

import classifier.ClassifierDesc;
import scope.ClassifierScope;

public interface ClassDesc extends ClassifierDesc {
    ClassifierScope getScope();
}
