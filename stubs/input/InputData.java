// Stand-in for a compose-ui input event type (renamed input.InputData) that app.compose.view.InputHandler
// takes; no member of it is called in the tree.
package input;

public class InputData {
}
