// Stand-in for kotlin-reflect's Annotations.EMPTY under its renamed name qq.f_2: no annotations.
package qq;

public final class f_2 implements h_2 {
    f_2() {
    }

    @Override
    public String toString() {
        return "EMPTY";
    }
}
