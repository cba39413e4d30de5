// Stand-in for a Compose element type under the renamed name entries.ListEntry, whose equality lambdas only null-check both sides.
package entries;

public interface ListEntry {
}
