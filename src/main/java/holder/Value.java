/*
 * Marker interface that adds no members to BaseValue; the holder classes implement it.
 */
package holder;

public interface Value extends BaseValue {
}
