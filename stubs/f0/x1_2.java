// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo under its renamed name f0.x1_2: e attached, f active.
package f0;

public class x1_2 {
    public boolean e;
    public boolean f;
}
