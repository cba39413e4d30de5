// Stand-in for material's AnimationUtils.lerp (int form) under the renamed name animation.AnimationMath: the value
// fraction of the way from start to end, rounded.
package animation;

public final class AnimationMath {
    private AnimationMath() {
    }

    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
