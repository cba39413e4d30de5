// Stand-in for CameraX's AspectRatioStrategy under the renamed name app.resolution.AspectStrategy: the preferred
// aspect ratio (a CameraX AspectRatio constant) and the fallback rule.
package app.resolution;

public final class AspectStrategy {
    public final int preferredAspectRatio;
    public final int fallbackRule;

    public AspectStrategy(int preferredAspectRatio, int fallbackRule) {
        this.preferredAspectRatio = preferredAspectRatio;
        this.fallbackRule = fallbackRule;
    }
}
