package app.ui.dispatch;

/** A picker request filled in by its asker: the title shown and the kind of pick (2: a folder). */
public final class DialogState {
    public String title;
    public int type;
}
