// Stand-in for a Markwon plugin under its renamed name vo.b_2 (made with or without its configuration); the stand-in renderer uses no plugin.
package vo;

public class b_2 {
    public final Object config;

    public b_2() {
        this.config = null;
    }

    public b_2(Object config) {
        this.config = config;
    }
}
