// Stand-in for CameraX's DeferrableSurface under its renamed name (an output of a capture session).
package app.options;

public class SurfaceHandle {
}
