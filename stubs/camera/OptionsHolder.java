// Stand-in for CameraX's ReadableConfig under the renamed name camera.OptionsHolder: gives its
// Config.
package camera;

public interface OptionsHolder {
    CameraOptions getConfig();
}
