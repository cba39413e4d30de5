// Stand-in for Compose runtime's MultiValueMap under its renamed name u1.a_2: a scatter map whose values are one item or a list of items.
package u1;

public final class a_2 {
    public final z0.b0_2 a;

    public a_2(z0.b0_2 map) {
        this.a = map;
    }
}
