// Stand-in for ZXingLite's frame analyzer lambda under the renamed name app.camera.GestureState: hands each
// analysed frame to the camera scan.
package app.camera;

import app.delegate.AnalysisUseCase;

public final class GestureState implements AnalysisUseCase.FrameAnalyzer {
    public final CameraState state;

    public GestureState(CameraState state) {
        this.state = state;
    }

    @Override
    public void analyze(Object frame) {
        state.onFrame(frame);
    }
}
