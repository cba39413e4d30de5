// Stand-in for CameraX's ImageAnalysis under the renamed name app.delegate.AnalysisUseCase: the analyzer that
// frames go to, on its executor. No camera runs here, so frames come only through deliver.
package app.delegate;

import java.util.concurrent.Executor;

import app.options.AnalysisSettings;

public final class AnalysisUseCase extends BoundUseCase {
    /** Stand-in for ImageAnalysis.Analyzer: gets each frame. */
    public interface FrameAnalyzer {
        void analyze(Object frame);
    }

    private Executor executor;
    private FrameAnalyzer analyzer;

    public AnalysisUseCase(AnalysisSettings settings) {
        super(settings);
    }

    public void setFrameAnalyzer(Executor executor, FrameAnalyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Hands a frame to the analyzer on its executor (nothing happens without one). */
    public void deliver(Object frame) {
        FrameAnalyzer target = analyzer;
        if (target != null) executor.execute(() -> target.analyze(frame));
    }
}
