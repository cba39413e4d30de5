// Stand-in for kotlin-reflect's DFS.Neighbors under its renamed name rs.a_2: v the nodes next to a node.
package rs;

public interface a_2 {
    Iterable<?> v(Object node);
}
