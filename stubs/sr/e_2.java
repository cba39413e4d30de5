// Stand-in for kotlin-reflect's Name (descriptors' name) under its renamed name sr.e_2: an identifier or a special name in angle brackets.
package sr;

public final class e_2 {
    private final String name;
    private final boolean special;

    private e_2(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    /** identifier(name): a plain name, never in angle brackets. */
    public static e_2 e(String name) {
        if (name.startsWith("<")) {
            throw new IllegalArgumentException("special name as identifier: " + name);
        }
        return new e_2(name, false);
    }

    /** special(name): a name in angle brackets, such as "<this>". */
    public static e_2 special(String name) {
        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with <: " + name);
        }
        return new e_2(name, true);
    }

    /** asString */
    public String b() {
        return name;
    }

    public boolean isSpecial() {
        return special;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).special == special && ((e_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
