// Stand-in for an unidentified library holder under the renamed name holder.ValueHolder: value the last value handed to it.
package holder;

import values.HeldValue;

public class ValueHolder {
    public HeldValue value;
}
