// Stand-in for Compose foundation's scroll-state delta handler under its renamed name e1.c1_2: a the scroll state (h its
// value in whole pixels, i sets it), f the state's maximum (h), g the sub-pixel carry of the last delta.
package e1;

public class c1_2 {
    public final Scroll a = new Scroll();
    public final Max f = new Max();
    public float g;

    public static class Scroll {
        private int value;

        public int h() {
            return value;
        }

        public void i(int value) {
            this.value = value;
        }
    }

    public static class Max {
        public float max = Float.MAX_VALUE;

        public float h() {
            return max;
        }
    }
}
