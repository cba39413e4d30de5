// Stand-in for a Compose list snapshot under the renamed name u1.NodeSnapshot: a copy of a u1.NodeList2 (list) read by index.
package u1;

public final class NodeSnapshot {
    public final NodeList2 list = new NodeList2();

    public NodeSnapshot(NodeList2 from) {
        for (int i = 0; i < from.size; i++) {
            list.add(from.items[i]);
        }
    }

    public Object get(int index) {
        if (index < 0 || index >= list.size) {
            throw new IndexOutOfBoundsException("index " + index + " of " + list.size);
        }
        return list.items[index];
    }
}
