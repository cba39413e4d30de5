// Stand-in for Compose's DrawScope under the renamed name draw.DrawTarget: the receiver a draw lambda is called on.
package draw;

public interface DrawTarget {
}
