// Stand-in for an unidentified library render controller under the renamed name renderers.RenderController: dirty asks for a pass,
// update renders once when dirty.
package renderers;

public class RenderController {
    public boolean dirty;
    public Runnable render;

    public void update() {
        if (!dirty) {
            return;
        }
        dirty = false;
        if (render != null) {
            render.run();
        }
    }
}
