// Stand-in for androidx.core's TextDirectionHeuristicCompat under its renamed name b5.e_2.
package b5;

public interface e_2 {
}
