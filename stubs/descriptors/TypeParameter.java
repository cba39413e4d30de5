// Stand-in for kotlin-reflect's TypeParameterDescriptor under its renamed name descriptors.TypeParameter (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descriptors;

import java.util.List;

import typemarkers.ParameterMark;

public interface TypeParameter extends Classifier, ParameterMark {
    int getIndex();

    List getUpperBounds();
}
