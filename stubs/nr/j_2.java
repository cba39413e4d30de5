// Stand-in for kotlin-reflect's ProtoBuf.Class.Kind under its renamed name nr.j_2.
package nr;

public enum j_2 {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT, COMPANION_OBJECT
}
