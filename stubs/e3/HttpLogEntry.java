// Stand-in for Compose's alignment-lines info under the renamed name e3.HttpLogEntry: whether the lookahead pass changed it
// (dirty) and what the last pass left (committed).
package e3;

public final class HttpLogEntry {
    public boolean dirty;
    public boolean committed;
}
