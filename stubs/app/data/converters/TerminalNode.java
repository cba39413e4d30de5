// Stand-in for the terminal kind of app.data.converters.ConvertedNode (a Compose UI node type).
package app.data.converters;

public class TerminalNode extends ConvertedNode {
}
