// Stand-in for Compose runtime's SlotTable under its renamed name x1.a_2 (swapped in and out of a reader; no member read here).
package x1;

public class a_2 {
}
