// Stand-in for Typesafe Config's origin type under the renamed name app.source.SourceKind.
package app.source;

public class SourceKind {
    public final int type;

    public SourceKind(int type) {
        this.type = type;
    }
}
