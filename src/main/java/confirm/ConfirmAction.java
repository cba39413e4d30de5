package confirm;

/** What a confirmation dialog runs once its positive button is pressed. */
public interface ConfirmAction {
    void invoke();
}
