// Stand-in for kotlin-reflect's ClassDataFinder under its renamed name classdata.ClassDataFinder (findClassData as getSource).
package classdata;

import names.ClassId;

public interface ClassDataFinder {
    /** The class's data, or null when the finder has none for the id. */
    ClassData getSource(ClassId classId);
}
