// Stand-in for a Compose animation constant under the renamed name animation.AnimationDefaults:
// MARKER is read (and not used) by the vectorized spring spec's set-up.
package animation;

public final class AnimationDefaults {
    private AnimationDefaults() {
    }

    public static final int MARKER = 0;
}
