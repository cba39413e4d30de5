// Stand-in for Compose foundation's Orientation under its renamed name f1.b1_2.
package f1;

public enum b1_2 {
    Vertical,
    Horizontal
}
