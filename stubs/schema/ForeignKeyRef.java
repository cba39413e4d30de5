// Stand-in for Room's TableInfo.ForeignKeyWithSequence under the renamed name schema.ForeignKeyRef: ordered by id, then sequence.
package schema;

public final class ForeignKeyRef implements Comparable<ForeignKeyRef> {
    public final int id;
    public final int sequence;
    public final String from;
    public final String to;

    public ForeignKeyRef(int id, int sequence, String from, String to) {
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyRef other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
