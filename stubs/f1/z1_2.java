// Stand-in for a Compose foundation scroll-step result under the renamed name f1.z1_2: e the scroll delta worked out for the step.
package f1;

public final class z1_2 {
    public float e;
}
