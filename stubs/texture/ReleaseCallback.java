// Stand-in for CameraX's TextureViewImplementation surface-release callback under the renamed name texture.ReleaseCallback: the renderer it belongs to.
package texture;

public class ReleaseCallback {
    public final TextureRenderer renderer;

    public ReleaseCallback(TextureRenderer renderer) {
        this.renderer = renderer;
    }
}
