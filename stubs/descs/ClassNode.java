// Stand-in for kotlin-reflect's ClassDescriptor under its renamed name descs.ClassNode (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descs;

import java.util.Collection;

import descriptors.Classifier;
import types.SimpleTypeNode;

public interface ClassNode extends Classifier {
    Collection getConstructors();

    SimpleTypeNode getDefaultType();
}
