// Stand-in for Compose's TextUnitType values table under the renamed name units.UnitTypes.
package units;

public final class UnitTypes {
    public static final UnitType[] VALUES = UnitType.values();

    private UnitTypes() {
    }
}
