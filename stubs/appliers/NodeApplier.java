// Stand-in for Compose runtime's Applier under the renamed name appliers.NodeApplier: getHolder current, push down, pop up, bindItem insertTopDown, setValueAt insertBottomUp, removeRange remove, moveItems move, onReuse reuse.
package appliers;

public interface NodeApplier {
    Object getHolder();

    void push(Object node);

    void pop();

    void bindItem(int index, Object node);

    void setValueAt(int index, Object node);

    void removeRange(int index, int count);

    void moveItems(int from, int to, int count);

    void onReuse();
}
