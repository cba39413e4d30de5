// Stand-in for kotlin-reflect's ErrorTypeKind under its renamed name errors.ErrorKind (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package errors;

public enum ErrorKind {
    INTERSECTION_OF_ERROR_TYPES,
    CANNOT_COMPUTE_ERASED_BOUND
}
