// Stand-in for Compose's SemanticsConfiguration under the renamed name semantics.NodeConfig.
package semantics;

import maps.KeyMap;

public class NodeConfig {
    public final KeyMap entries = new KeyMap();
}
