// Stand-in for the renamed library value type wa.o_2 that a posted state update carries (DispatchRunnable case 1); only passed on.
package wa;

public class o_2 {
}
