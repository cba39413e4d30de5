// Stand-in for CameraX's SurfaceEdge output-surface function under the renamed name processing.LinkTask: turns the edge's surface into the consumer's output (a LinkedOutput); fails when the edge was closed meanwhile.
package processing;

import futures.AsyncTransform;
import futures.ChainedFuture;

import surfaces.ChildNodeInfo;

public final class LinkTask implements AsyncTransform {
    private final SurfaceNode edge;
    private final SurfaceOutputHolder holder;
    private final int targetId;
    private final ChildNodeInfo info;
    public final Object extra;

    public LinkTask(SurfaceNode edge, SurfaceOutputHolder holder, int targetId, ChildNodeInfo info, Object extra) {
        this.edge = edge;
        this.holder = holder;
        this.targetId = targetId;
        this.info = info;
        this.extra = extra;
    }

    @Override
    public ChainedFuture apply(Object surface) {
        edge.checkNotClosed();
        return ChainedFuture.completed(new LinkedOutput(surface, targetId, info));
    }
}
