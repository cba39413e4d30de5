// Stand-in for Compose UI graphics' Shape (its renamed name is not written in the code): a makes the outline for a size, layout direction and density.
package q2;

public interface Shape {
    r_2 a(long size, z3.k_2 layoutDirection, z3.c_2 density);
}
