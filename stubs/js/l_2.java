// Stand-in for kotlin-reflect's type-equality comparator under its renamed name js.l_2: a(a, b) equalTypes.
package js;

public interface l_2 {
    boolean a(is.x_2 a, is.x_2 b);
}
