// Stand-in for Compose UI's SemanticsNode: id, the text it shows (null for none) and its children.
package semantics;

import java.util.ArrayList;
import java.util.List;

public class SemanticsNode {
    public final int id;
    public String text;
    public final List<SemanticsNode> children = new ArrayList<>();

    public SemanticsNode(int id) {
        this.id = id;
    }
}
