// Stand-in for the Compose UI receiver that FunctionDispatch[20,21] accept and leave untouched (ui.owner.Receiver).
package ui.owner;

public class Receiver {
}
