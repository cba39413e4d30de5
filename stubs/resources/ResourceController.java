// Stand-in for an unidentified library controller under the renamed name resources.ResourceController: update runs one pass of
// its work, or stops it once stopRequested is set.
package resources;

public class ResourceController {
    public boolean stopRequested;
    public boolean running;
    public Runnable step;

    public void update() {
        if (stopRequested) {
            running = false;
            return;
        }
        running = true;
        if (step != null) {
            step.run();
        }
    }
}
