// Stand-in for CameraX's ResolutionSelector under the renamed name app.resolution.ResolutionRule: the aspect
// strategy, the size strategy and the filter over supported sizes.
package app.resolution;

public final class ResolutionRule {
    public final AspectStrategy aspect;
    public final SizeStrategy size;
    public final Object filter;

    public ResolutionRule(AspectStrategy aspect, SizeStrategy size, Object filter) {
        this.aspect = aspect;
        this.size = size;
        this.filter = filter;
    }
}
