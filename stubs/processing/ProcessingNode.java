// Stand-in for CameraX's SurfaceProcessorInternal under the renamed name processing.ProcessingNode: onOutputSurface receives each output surface made for it.
package processing;

public interface ProcessingNode {
    void onOutputSurface(Object output);
}
