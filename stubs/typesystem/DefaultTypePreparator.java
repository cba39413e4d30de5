// Stand-in for kotlin-reflect's KotlinTypePreparator.Default under its renamed name typesystem.DefaultTypePreparator (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package typesystem;

public final class DefaultTypePreparator {
    public static final DefaultTypePreparator INSTANCE = new DefaultTypePreparator();

    private DefaultTypePreparator() {
    }
}
