package app.actionmenu;

/**
 * SelectActionClick calls only onCancel and onSelectAll of these.
 */
public interface SelectActionCallback {
    void onCancel();

    void onCheckedChange(boolean checked);

    void onSelectAll();

    /** The select-all box was ticked or cleared, under the name the bar's listener calls (onCheckedChange). */
    default void selectAll(boolean selectAll) {
        onCheckedChange(selectAll);
    }
}
