// Stand-in for an unidentified input callback under the renamed name app.input.InputHandler (the merged SwitchTask's
// last case hands it a string): takes one input string.
package app.input;

public interface InputHandler {
    void handleInput(String input);
}
