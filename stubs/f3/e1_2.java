// Stand-in for Compose UI's graphics-layer node under its renamed name f3.e1_2: d its draw block (canvas, layer), or null.
package f3;

public class e1_2 {
    public kotlin.jvm.functions.Function2<Object, Object, Object> d;
}
