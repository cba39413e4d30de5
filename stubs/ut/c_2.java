// Stand-in for kotlinx-serialization's KSerializer under its renamed name ut.c_2: the descriptor of what it (de)serialises.
package ut;

public interface c_2 {
    wt.e_2 getDescriptor();
}
