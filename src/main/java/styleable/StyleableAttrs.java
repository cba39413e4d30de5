/*
 * Exposes a static one-element int array holding an attribute identifier.
 */
package styleable;

public abstract class StyleableAttrs {
    public static final int[] attrs = {2130969070};
}
