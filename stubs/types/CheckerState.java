// Stand-in for kotlin-reflect's TypeCheckerState under its renamed name types.CheckerState (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import typesystem.DefaultRefiner;
import typesystem.DefaultTypePreparator;
import typesystem.TypeSystemBridge;

public class CheckerState {
    public final boolean errorTypesEqualToAnything;
    public final boolean stubTypesEqualToAnything;
    public final TypeSystemBridge context;
    public final DefaultTypePreparator preparator;
    public final DefaultRefiner refiner;

    public CheckerState(boolean errorTypesEqualToAnything, boolean stubTypesEqualToAnything, TypeSystemBridge context,
            DefaultTypePreparator preparator, DefaultRefiner refiner) {
        this.errorTypesEqualToAnything = errorTypesEqualToAnything;
        this.stubTypesEqualToAnything = stubTypesEqualToAnything;
        this.context = context;
        this.preparator = preparator;
        this.refiner = refiner;
    }
}
