// Stand-in for kotlin-reflect's Variance under its renamed name types.VarianceKind (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import typemarkers.VarianceMark;

public enum VarianceKind implements VarianceMark {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
