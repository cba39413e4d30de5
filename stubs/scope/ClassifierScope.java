// Stand-in for kotlin-reflect's MemberScope classifier lookup under the renamed name
// scope.ClassifierScope: the classifier of a name in a scope, or null.
package scope;

import classifier.ClassifierDesc;
import lookup.LookupSource;

public interface ClassifierScope {
    ClassifierDesc findClassifier(String name, LookupSource location);
}
