// Stand-in for an unidentified text-tree node under the renamed name hh.p1_2: the base of the nodes ModeHolder emits.
package hh;

public abstract class p1_2 {
}
