// Stand-in for CameraX's ImageAnalysisConfig under the renamed name app.options.AnalysisSettings: its option keys
// for the output image format and the backpressure strategy.
package app.options;

public final class AnalysisSettings extends UseCaseSettings {
    public static final String OUTPUT_MODE = "camerax.core.imageAnalysis.outputImageFormat";
    public static final String QUEUE_STRATEGY = "camerax.core.imageAnalysis.backpressureStrategy";

    public AnalysisSettings(FrozenOptions options) {
        super(options);
    }
}
