// Stand-in for an unidentified library holder under the renamed name controls.ControlHolder: controller the control it refreshes.
package controls;

public class ControlHolder {
    public final Controller controller;

    public ControlHolder(Controller controller) {
        this.controller = controller;
    }

    public interface Controller {
        void refresh();
    }
}
