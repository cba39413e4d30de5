// Stand-in for Compose runtime's MutableVector of layout nodes under the renamed name vectors.NodeList2: content is
// the backing array, size the number of used slots.
package vectors;

public final class NodeList2 {
    public Object[] content;
    public int size;

    public NodeList2(Object[] content) {
        this.content = content;
    }
}
