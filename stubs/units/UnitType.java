// Stand-in for Compose's TextUnitType under the renamed name units.UnitType.
package units;

public enum UnitType {
    UNSPECIFIED, SP, EM
}
