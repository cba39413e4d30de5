// Stand-in for ConstraintLayout's SolverVariable under its renamed name f4.e_2: h its strength vector (nine levels).
package f4;

public class e_2 {
    public final float[] h = new float[9];
}
