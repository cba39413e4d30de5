// Stand-in for androidx.transition's seek reset action under the renamed name screens.ResetAction: run resets the scene.
package screens;

public interface ResetAction {
    void run();
}
