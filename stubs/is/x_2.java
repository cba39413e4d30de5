// Stand-in for kotlin-reflect's KotlinType under its renamed name is.x_2: g0 unwraps it.
package is;

public abstract class x_2 {
    /** unwrap */
    public abstract x_2 g0();

    /** getConstructor */
    public abstract types.ConstructorNode d0();
}
