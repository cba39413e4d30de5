// Stand-in for a tap callback (a Function0) under the renamed name gesture.TapAction: invoke runs the action.
package gesture;

public interface TapAction {
    void invoke();
}
