// Stand-in for an unidentified renamed piece, ranking.WeightTable, that DispatchComparator sorts by: it gives each item a weight, heavier items sort first.
package ranking;

public interface WeightTable {
    int weightOf(Object item);
}
