// Stand-in for CameraX's ImageOutputConfig under the renamed name app.options.OutputConfigs: the resolution-rule
// key and validateConfig (a target aspect ratio and a target resolution may not both be set, nor either beside a
// resolution rule).
package app.options;

public final class OutputConfigs {
    public static final String RESOLUTION_RULE = "camerax.core.imageOutput.resolutionSelector";
    public static final String TARGET_ASPECT_RATIO = "camerax.core.imageOutput.targetAspectRatio";
    public static final String TARGET_RESOLUTION = "camerax.core.imageOutput.targetResolution";

    private OutputConfigs() {
    }

    public static void validate(UseCaseSettings config) {
        boolean ratio = config.options.contains(TARGET_ASPECT_RATIO);
        boolean resolution = config.options.contains(TARGET_RESOLUTION);
        if (ratio && resolution) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        if (config.options.contains(RESOLUTION_RULE) && (ratio || resolution)) {
            throw new IllegalArgumentException("Cannot use setTargetResolution or setTargetAspectRatio with setResolutionSelector on the same config.");
        }
    }
}
