// Stand-in for kotlin-reflect's FunctionDescriptor under its renamed name descs.FunctionNode (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descs;

import java.util.List;

public interface FunctionNode {
    List getValueParameters();
}
