// Stand-in for a renamed state update gz.h_2: apply_2 gives the new state for the old one.
package gz;

public interface h_2 {
    Object apply_2(Object state);
}
