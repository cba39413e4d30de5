// Stand-in for androidx.transition's TransitionSet under the renamed name transitions.TransitionGroup: its children, totalDuration,
// the animators running, the play times set by setPlayTimes (current, previous).
package transitions;

import android.animation.Animator;

import java.util.ArrayList;

public class TransitionGroup extends TransitionNode {
    public final ArrayList<TransitionNode> children = new ArrayList<>();
    public long totalDuration;
    public final ArrayList<Animator> runningAnimators = new ArrayList<>();
    public long playTime = -1L;
    public long previousPlayTime = -1L;

    public TransitionNode childAt(int index) {
        return children.get(index);
    }

    public void setPlayTimes(long playTime, long previousPlayTime) {
        this.playTime = playTime;
        this.previousPlayTime = previousPlayTime;
    }
}
