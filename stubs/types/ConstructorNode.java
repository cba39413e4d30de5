// Stand-in for kotlin-reflect's TypeConstructor under its renamed name types.ConstructorNode (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import java.util.List;

import descriptors.Classifier;
import typemarkers.ConstructorMark;

public interface ConstructorNode extends ConstructorMark {
    List getParameters();

    Classifier getClassifier();

    /** getSupertypes */
    java.util.Collection g();

    /** getDeclarationDescriptor */
    default Classifier r() {
        return getClassifier();
    }
}
