// Stand-in for Compose UI's SemanticsNode under the renamed name l3.Source: its id and its configuration's properties.
package l3;

public class Source {
    public final int id;
    public final j_2 config;

    public Source(int id, j_2 config) {
        this.id = id;
        this.config = config;
    }
}
