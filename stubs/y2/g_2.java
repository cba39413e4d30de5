// Stand-in for an unidentified library type under its renamed name y2.g_2 (a merged case asks it for s0()).
package y2;

public abstract class g_2 {
    public abstract Object s0();
}
