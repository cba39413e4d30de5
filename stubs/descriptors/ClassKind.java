// Stand-in for kotlin-reflect's ClassKind under its renamed name descriptors.ClassKind (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descriptors;

public enum ClassKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT
}
