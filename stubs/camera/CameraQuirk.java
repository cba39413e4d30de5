// Stand-in for CameraX's Quirk under the renamed name camera.CameraQuirk: marks a device or camera
// quirk.
package camera;

public interface CameraQuirk extends f0.e1_2 {
}
