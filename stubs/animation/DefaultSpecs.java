// Stand-in for Compose's default spring Animations under the renamed name animation.DefaultSpecs:
// DEFAULT gives one default spring for every dimension.
package animation;

public final class DefaultSpecs {
    private DefaultSpecs() {
    }

    private static final SpringFloatSpec SPRING = new SpringFloatSpec();

    public static final SpecProvider DEFAULT = index -> SPRING;
}
