// Stand-in for the unidentified library marker interface that holder.Value extends under the renamed name holder.BaseValue: no members.
package holder;

public interface BaseValue {
}
