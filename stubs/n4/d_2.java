// Stand-in for ConstraintLayout's BasicMeasure.Measurer under its renamed name n4.d_2: b measures a widget into a measure.
package n4;

public interface d_2 {
    void b(h4.d_2 widget, i4.b_2 measure);
}
