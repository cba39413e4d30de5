// Stand-in for kotlin-reflect's ArrayValue under its renamed name constants.ArrayConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

import java.util.List;

public class ArrayConstant extends ConstantValue {
    public final Object values;

    public ArrayConstant(List values) {
        super(values);
        this.values = values;
    }
}
