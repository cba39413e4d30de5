// Stand-in for kotlin-reflect's TypedArrayValue under its renamed name constants.TypedArrayConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

import java.util.List;

import types.TypeNode;

public class TypedArrayConstant extends ArrayConstant {
    public final TypeNode type;

    public TypedArrayConstant(List values, TypeNode type) {
        super(values);
        this.type = type;
    }
}
