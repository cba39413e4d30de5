// Stand-in for Compose animation-core's Animations under its renamed name c1.m: the float spec that animates component index of a vector.
package c1;

public interface m {
    t_2 get(int index);
}
