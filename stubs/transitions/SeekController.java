// Stand-in for androidx.transition's SeekController under the renamed name transitions.SeekController: transition the set being seeked,
// playTime the current play time, endAction what resets the scene when the seek ends short.
package transitions;

import screens.ResetAction;

public class SeekController {
    public final TransitionGroup transition;
    public long playTime;
    public ResetAction endAction;

    public SeekController(TransitionGroup transition) {
        this.transition = transition;
    }
}
