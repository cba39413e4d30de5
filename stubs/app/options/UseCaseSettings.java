// Stand-in for CameraX's UseCaseConfig: the frozen options of one use case.
package app.options;

public class UseCaseSettings {
    public final FrozenOptions options;

    public UseCaseSettings(FrozenOptions options) {
        this.options = options;
    }
}
