// Stand-in for kotlin-reflect's ErasureTypeAttributes under its renamed name erasure.ErasureAttributes (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package erasure;

import java.util.Set;

import types.SimpleTypeNode;

public class ErasureAttributes {
    public Set visitedParameters;
    public SimpleTypeNode defaultType;
}
