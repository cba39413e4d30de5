// Stand-in for Compose UI graphics' Outline under its renamed name q2.r_2: g its bounds.
package q2;

public abstract class r_2 {
    public abstract p2.c_2 g();

}
