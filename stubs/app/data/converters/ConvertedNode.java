// Stand-in for a Compose UI node type under the renamed name app.data.converters.ConvertedNode; TerminalNode is the
// kind that FunctionDispatch[23] filters out.
package app.data.converters;

public class ConvertedNode {
}
