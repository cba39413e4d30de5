// Stand-in for Compose UI's DrawScope under its renamed name s2.d_2: U() its draw context (j() the canvas, b the layer).
package s2;

public class d_2 {
    public final Context context = new Context();

    public Context U() {
        return context;
    }

    public static class Context {
        public Object canvas;
        public Object b = new t2.b_2();

        public Object j() {
            return canvas;
        }
    }
}
