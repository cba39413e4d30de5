// Stand-in for CameraX's SurfaceProcessorNode output callback, merged under app.core.TaskCallback
// (kind 15): once the edge's SurfaceOutput is ready it is handed to the node's surface processor.
package app.core;

import android.util.Log;

import futures.ResultCallback;
import processing.ProcessingNode;

public final class TaskCallback implements ResultCallback {
    public final int kind;
    public final Object owner;
    public final Object edge;
    public final boolean flag;

    public TaskCallback(int kind, Object owner, Object edge, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.edge = edge;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        ((ProcessingNode) ((BitmapSource) owner).buffer).onOutputSurface(result);
    }

    @Override
    public void onError(Throwable error) {
        Log.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", error);
    }
}
