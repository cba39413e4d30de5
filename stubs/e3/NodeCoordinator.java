// Stand-in for Compose's NodeCoordinator under the renamed name e3.NodeCoordinator: its layout coordinates (config) and its
// lookahead placeable.
package e3;

public final class NodeCoordinator {
    public CronetConfig config;
    public Placeable lookaheadState = new Placeable();

    public Placeable getLookaheadState() {
        return lookaheadState;
    }
}
