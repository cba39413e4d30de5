// Stand-in for CameraX's TextureViewImplementation under the renamed name texture.TextureRenderer: the surface release still pending, or null.
package texture;

public class TextureRenderer {
    public Object pendingRelease;
}
