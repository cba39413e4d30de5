// Stand-in for kotlin-reflect's ValueParameterDescriptor under its renamed name descs.ValueParameter (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descs;

import ids.Identifier;

public interface ValueParameter extends VariableNode {
    Identifier getName();
}
