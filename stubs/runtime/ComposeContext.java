// Stand-in for Compose's Composer under the renamed name runtime.ComposeContext: shouldRun(changed bit, skippable) is shouldExecute, skipRest is skipToGroupEnd.
package runtime;

public interface ComposeContext {
    boolean shouldRun(int changedBit, boolean parametersChanged);

    void skipRest();
}
