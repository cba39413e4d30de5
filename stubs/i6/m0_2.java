// Stand-in for Media3's Timeline under its renamed name i6.m0_2: p whether it is empty; g fills a period for a period uid.
package i6;

public abstract class m0_2 {
    public abstract boolean p();

    public abstract Period g(Object uid, Period period);

    /** Media3's Timeline.Period: e its position in the window. */
    public static class Period {
        public long e;
    }
}
