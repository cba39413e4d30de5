// Stand-in for an unidentified holder under the renamed name at.d_2 (ModeHolder's CameraX-config role makes one of
// kind 6): its kind.
package at;

public class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
