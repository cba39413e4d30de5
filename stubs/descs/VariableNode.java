// Stand-in for kotlin-reflect's VariableDescriptor under its renamed name descs.VariableNode (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descs;

import types.TypeNode;

public interface VariableNode {
    TypeNode getType();
}
