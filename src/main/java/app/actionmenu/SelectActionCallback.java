package app.actionmenu;

/**
 * SelectActionClick calls only onCancel and onSelectAll of these.
 */
public interface SelectActionCallback {
    void onCancel();

    void onCheckedChange(boolean checked);

    void onSelectAll();
}
