package app.ui.dispatch;

/** The state the RSS source editor hands to its edit callbacks; flag 1 marks the source as edited. */
public final class EditState {
    public int flag;
}
