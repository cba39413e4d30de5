// Stand-in for kotlin-reflect's ErrorUtils under its renamed name errors.ErrorTypes (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package errors;

import descs.ClassNode;

public final class ErrorTypes {
    private ErrorTypes() {
    }

    public static ErrorTypeNode createErrorType(ErrorKind kind, String[] arguments) {
        return new ErrorTypeNode(kind, arguments);
    }

    public static boolean isError(ClassNode descriptor) {
        return descriptor == null;
    }
}
