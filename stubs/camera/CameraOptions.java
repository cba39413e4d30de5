// Stand-in for CameraX's Config under the renamed name camera.CameraOptions: a set of use-case
// options (its members are called by no file here).
package camera;

public interface CameraOptions {
}
