// Stand-in for CameraX's PreviewConfig under the renamed name app.options.PreviewSettings.
package app.options;

public final class PreviewSettings extends UseCaseSettings {
    public PreviewSettings(FrozenOptions options) {
        super(options);
    }
}
