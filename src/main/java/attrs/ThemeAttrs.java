/*
 * Exposes two static int arrays of attribute identifiers, with no other state or behaviour.
 */
package attrs;

public abstract class ThemeAttrs {
    public static final int[] primaryAttrs = {2130969345, 2130969876};
    public static final int[] secondaryAttrs = {
        16842931, 2130969369, 2130969370,
        2130969371, 2130969420, 2130969433,
        2130969434
    };
}
