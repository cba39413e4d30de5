// Stand-in for CameraX's SurfaceOutputImpl under the renamed name processing.LinkedOutput: a consumer's surface with its target and camera info.
package processing;

import surfaces.ChildNodeInfo;

public final class LinkedOutput {
    public final Object surface;
    public final int targetId;
    public final ChildNodeInfo info;

    public LinkedOutput(Object surface, int targetId, ChildNodeInfo info) {
        this.surface = surface;
        this.targetId = targetId;
        this.info = info;
    }
}
