// Stand-in for json-smart's bean-mapper fallback under the renamed name shared.TypeErrors: the app carries no bean
// mapper, so unsupported throws for a type no reader is registered for.
package shared;

public final class TypeErrors {
    private TypeErrors() {
    }

    public static void unsupported(Class<?> type) {
        throw new UnsupportedOperationException("No JSON reader for " + type.getName());
    }
}
