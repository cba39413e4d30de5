package app.actionmenu;

/**
 * SelectActionClick calls only onCancel and onSelectAll of these.
 */
public interface SelectActionCallback {
    default void onCancel() {
        revertSelection();
    }

    default void onCheckedChange(boolean checked) {
    }

    default void onSelectAll() {
        selectAll(true);
    }

    /** Clears the selection (the cancel button). */
    default void revertSelection() {
    }

    /** The bar's main action (its text set by setMainActionText). */
    default void onClickMainAction() {
    }

    /** The select-all box was ticked or cleared, under the name the bar's listener calls (onCheckedChange). */
    default void selectAll(boolean selectAll) {
        onCheckedChange(selectAll);
    }
}
