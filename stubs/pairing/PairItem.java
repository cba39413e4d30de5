// Stand-in for an unidentified library item type (renamed pairing.PairItem) that app.pair.TripleKey holds
// and compares by equals; no member of it is called in the tree.
package pairing;

public class PairItem {
}
