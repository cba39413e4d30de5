// Stand-in for a compose-ui pointer type (renamed input.Pointer) that app.compose.view.InputHandler takes;
// no member of it is called in the tree.
package input;

public class Pointer {
}
