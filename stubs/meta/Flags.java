// Stand-in for kotlin-reflect's Flags (IS_UNSIGNED) under its renamed name meta.Flags (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package meta;

public final class Flags {
    /** The unsigned flag of an annotation argument value: bit 0. */
    public static final BooleanFlag IS_UNSIGNED = new BooleanFlag(0);

    private Flags() {
    }

    public static final class BooleanFlag {
        private final int offset;

        BooleanFlag(int offset) {
            this.offset = offset;
        }

        public boolean get(int flags) {
            return (flags & (1 << offset)) != 0;
        }
    }
}
