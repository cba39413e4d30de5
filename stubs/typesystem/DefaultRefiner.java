// Stand-in for kotlin-reflect's KotlinTypeRefiner.Default under its renamed name typesystem.DefaultRefiner (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package typesystem;

public final class DefaultRefiner {
    public static final DefaultRefiner INSTANCE = new DefaultRefiner();

    private DefaultRefiner() {
    }
}
