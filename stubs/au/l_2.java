// Stand-in for ZXing's RSS-expanded BlockParsedResult under the merged renamed name au.l_2 (kind 10): c the decoded information or null, b whether the block finished the segment.
package au;

public class l_2 {
    public final int kind;
    public final Object c;
    public final boolean b;

    public l_2(int kind) {
        this(null, kind, false);
    }

    public l_2(Object decodedInformation, int kind, boolean finished) {
        this.kind = kind;
        this.c = decodedInformation;
        this.b = finished;
    }
}
