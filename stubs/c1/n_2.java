// Stand-in for Compose animation-core's AnimationVector under its renamed name c1.n_2: a fixed-size vector of floats (f get, k set, h size, i a new zeroed vector of the same size).
package c1;

public abstract class n_2 {
    /** The float converter of animations (c maps an animation frame's value). */
    public static final Converter b = new Converter();

    public static class Converter {
        public Object c = new app.update.MappingLambda();
    }

    /** get(index) */
    public abstract float f(int index);

    /** size */
    public abstract int h();

    /** newVector: a zeroed vector of the same size. */
    public abstract n_2 i();

    /** set(index, value) */
    public abstract void k(float value, int index);
}
