// Stand-in for kotlin-reflect's ErrorType under its renamed name errors.ErrorTypeNode (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package errors;

import java.util.Collections;
import java.util.List;

import types.ConstructorNode;
import types.SimpleTypeNode;

public class ErrorTypeNode extends SimpleTypeNode {
    public final ErrorKind kind;
    public final String[] arguments;

    public ErrorTypeNode(ErrorKind kind, String[] arguments) {
        super(null, Collections.emptyList(), false);
        this.kind = kind;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        return kind + java.util.Arrays.toString(arguments);
    }
}
