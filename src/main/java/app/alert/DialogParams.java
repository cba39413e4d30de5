package app.alert;

/** The parameters of an AlertBuilder's dialog as its controller holds them: the title. */
public final class DialogParams {
    public CharSequence title;
}
