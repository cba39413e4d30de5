// Stand-in for Compose UI graphics' ReusableGraphicsLayerScope under its renamed name q2.a0_2: a the mutated-field bits;
// b scaleX, c scaleY, d alpha, e/f translationX/Y, g shadowElevation, h/i ambient/spot shadow colour, j/k/l rotationX/Y/Z,
// m cameraDistance, n transformOrigin, o shape (set through b(shape)), p clip, q compositingStrategy, r size, s colour filter,
// t density, u layout direction, v blend mode, w the last outline made.
package q2;

public final class a0_2 {
    public int a;
    public float b = 1f;
    public float c = 1f;
    public float d = 1f;
    public float e;
    public float f;
    public float g;
    public long h;
    public long i;
    public float j;
    public float k;
    public float l;
    public float m = 8f;
    public long n;
    public Shape o;
    public boolean p;
    public int q;
    public long r;
    public Object s;
    public z3.c_2 t;
    public z3.k_2 u;
    public int v = 3;
    public r_2 w;

    /** setShape: records the change in bit 8192 when the shape differs. */
    public void b(Shape shape) {
        if (!java.util.Objects.equals(this.o, shape)) {
            this.a |= 8192;
            this.o = shape;
        }
    }
}
