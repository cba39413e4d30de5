// Stand-in for Compose's Animations (the per-dimension specs of a vectorized spec) under the
// renamed name animation.SpecProvider.
package animation;

public interface SpecProvider {
    FloatSpec get(int index);
}
