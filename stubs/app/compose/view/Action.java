// Stand-in for the compose-ui platform callback type that app.compose.view.EmptyAction implements
// (renamed to app.compose.view.Action): one action to run.
package app.compose.view;

public interface Action {
    void run();
}
