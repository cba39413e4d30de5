// Stand-in for JsonPath's PropertyPathToken under the renamed name pathfilter.PathToken: the properties it reads, whether they must all be present, whether it ends the path.
package pathfilter;

import java.util.List;

public class PathToken {
    public final List properties;
    private final boolean leaf;

    public PathToken(List properties, boolean leaf) {
        this.properties = properties;
        this.leaf = leaf;
    }

    public boolean requiresKeys() {
        return properties.size() > 1;
    }

    public boolean isLeaf() {
        return leaf;
    }
}
