/*
 * Holds one shared StyleHolder, built once from an InstanceFactory during class initialisation.
 */
package registry;

import app.parse.InstanceFactory;

import runtime.StyleHolder;

public abstract class SharedConstants {
    public static final StyleHolder lock;

    static {
        InstanceFactory factory = new InstanceFactory(9);
        lock = new StyleHolder(1, factory);
    }
}
