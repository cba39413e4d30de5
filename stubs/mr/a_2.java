// Stand-in for kotlin-reflect's KotlinClassHeader.Kind under its renamed name mr.a_2: the kind of class that kotlin.Metadata's k names.
package mr;

public enum a_2 {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    public final int id;

    a_2(int id) {
        this.id = id;
    }

    /** The kind with that id, UNKNOWN for any other. */
    public static a_2 getById(int id) {
        for (a_2 kind : values()) {
            if (kind.id == id) {
                return kind;
            }
        }
        return UNKNOWN;
    }
}
