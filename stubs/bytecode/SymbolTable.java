// Stand-in for ASM's SymbolTable (a class's constant pool) under the renamed name bytecode.SymbolTable: majorVersion
// is the class-file version, addType/typeAt the frame types, addUtf8 gives the pool index of a CONSTANT_Utf8 entry, adding it the first time.
package bytecode;

import java.util.HashMap;
import java.util.Map;

public class SymbolTable {
    public int majorVersion;
    private final Map<String, Integer> utf8Entries = new HashMap<>();
    // Index 0 of a constant pool is unused.
    private int constantPoolCount = 1;

    public SymbolTable(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    private final java.util.List<String> types = new java.util.ArrayList<>();

    /** A type's index in the table of frame types, adding it the first time. */
    public int addType(String value) {
        int index = types.indexOf(value);
        if (index < 0) {
            types.add(value);
            index = types.size() - 1;
        }
        return index;
    }

    public Object typeAt(int index) {
        return types.get(index);
    }

    public int addUtf8(String value) {
        Integer index = utf8Entries.get(value);
        if (index == null) {
            index = constantPoolCount++;
            utf8Entries.put(value, index);
        }
        return index;
    }
}
